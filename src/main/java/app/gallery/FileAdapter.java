package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calderia.photorecover.R;

import java.io.File;
import java.util.List;

/*
RecyclerView Adapter, el cual gestiona la presentación de un conjunto de datos
en una lista de vista de desplazamiento eficiente.
Este adaptador crea un nuevo ViewHolder y utiliza el método onClickListener
para detectar la selección de un archivo en la lista.
Además, esta implementación utiliza el Glide library para mostrar miniaturas
de archivos de imagen.
*/
public final class FileAdapter extends RecyclerView.Adapter {

    // Variables globales
	public Context context;
	/**
	 * Kept as passed in, not copied; size and items are read straight from this list.
	 */
	public List<File> files;
	public OnItemClickListener listener;

    // Constructor de la clase
	public FileAdapter(Context context, List<File> files, OnItemClickListener listener) {
		this.context = context;
		this.files = files;
		this.listener = listener;
	}

    // Método para obtener el número de elementos en la lista de archivos
	@Override
	public int getItemCount() {
		return this.files.size();
	}

    // Método para vincular el contenido de un ViewHolder con un objeto en una posición
    // específica dentro del conjunto de datos.
    // En esta implementación, se obtiene el archivo en la posición especificada
    // y se carga su miniatura con Glide.
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FileHolder fileHolder = (FileHolder) holder;
		// Position must be below files.size(). The same position is also fixed into the click
		// listener set below.
		File file = this.files.get(position);
		// Glide loads asynchronously, tied to the context's lifecycle. Loading into the same
		// ImageView again replaces a pending request left from a recycled holder.
		Glide.with(this.context).load(file).into(fileHolder.thumbnail);
        // Establece un click listener en la vista del ViewHolder para que al hacer clic
        // podamos llamar al método onItemClick() del listener especificado.
		fileHolder.itemView.setOnClickListener(new FileClickListener(this, position));
	}

    // Método para crear un nuevo ViewHolder.
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false so RecyclerView adds the view itself while the parent's layout
		// params still apply.
		return new FileHolder(LayoutInflater.from(this.context).inflate(R.layout.files_view, parent, false));
	}

    // ViewHolder
	public static final class FileHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public FileHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img);
        }
	}
}
