package app.gallery;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

// Clase AudioAdapter2 que extiende de RecyclerView.Adapter
public final class AudioAdapter2 extends RecyclerView.Adapter {

    // Declarar variables globales para el contexto, los archivos y el listener
    public Context context;
    /**
     * The list is kept as passed in, not copied. getItemCount and onBindViewHolder read it
     * directly, so changes made elsewhere show only after the adapter is notified.
     */
    public List<File> files;
    public OnItemClickListener listener;


    // Constructor que recibe el contexto, una lista de archivos y el listener
    public AudioAdapter2(Context context, List<File> files, OnItemClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    // Metodo para obtener el numero total de items en el dataset
    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    // Metodo que se llama cuando un ViewHolder es vinculado con un objeto determinado del dataset
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {

        // Obtener el AudioHolder y el archivo en la posicion actual
        final AudioHolder holder = (AudioHolder) viewHolder;
        // Position must be below files.size(); get throws otherwise.
        final File file = this.files.get(pos);

        // Mostrar el nombre del archivo
        holder.nameView.setText(file.getName());

        // Leer los metadatos del archivo a partir de su URI
        final Uri uri = Uri.fromFile(file);
        final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // A file without duration metadata, or one the retriever cannot open, shows no time.
        try {
            mmr.setDataSource(this.context, uri);

            // Duracion en milisegundos mostrada como mm:ss
            int msDur = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // The milliseconds are formatted as a time since the epoch, so 83000 ms prints "01:23".
            // Minutes run 0–59, so whole hours are not shown.
            DateFormat date = new SimpleDateFormat("mm:ss");
            // UTC keeps the device offset out. In a +05:30 zone the same 83000 ms would print "31:23".
            date.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dur = date.format(msDur);
            holder.timeView.setText(dur);
        } catch (RuntimeException e) {
            holder.timeView.setText("");
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                // Nothing more to free.
            }
        }

        // Configurar la tarjeta para que se pueda hacer clic y se pueda abrir el archivo
        holder.card.setOnClickListener(new AlbumItemClickListener(this, pos));
    }

    // Metodo que crea un nuevo ViewHolder
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself while the parent's layout
        // params still apply.
        return new AudioAdapter2.AudioHolder(LayoutInflater.from(this.context).inflate(R.layout.audios_view, viewGroup, false));
    }

    // Clase interna AudioHolder que extiende de RecyclerView.ViewHolder
    public static final class AudioHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public CardView card;

        // Constructor de la clase AudioHolder que recibe una vista
        public AudioHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.audioName);
            timeView = view.findViewById(R.id.audioTime);
            card = view.findViewById(R.id.card);
        }
    }
}
