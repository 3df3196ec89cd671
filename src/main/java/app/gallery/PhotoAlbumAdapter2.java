package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calderia.photorecover.R;
import com.calderia.photorecover.Utils.SquareImageView;

import java.util.ArrayList;

import model.PhotoItem;

// Definición de la clase PhotoAlbumAdapter2
public final class PhotoAlbumAdapter2 extends RecyclerView.Adapter {

    // Definición de las variables de instancia
    public ArrayList<PhotoItem> images;
    public Context context;
    public int albumKey;
    /**
     * Fixed at construction as min(images.size(), 5).
     */
    public int count;

    // Método que carga la imagen correspondiente en el ImageView correspondiente de cada elemento de la lista
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoHolder holder = (PhotoHolder) viewHolder;

        // Position stays below count, which never exceeds images.size() as it was at construction.
        PhotoItem image = this.images.get(position);
        try {
            // Se carga la imagen con Glide en el ImageView, con prioridad de carga alta
            Glide.with(this.context).load("file://" + image.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().dontAnimate().into(holder.image);
        } catch (Exception e) {
            // Si ocurre un error, se muestra un mensaje de error con un Toast
            Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Set outside the try so the thumbnail stays clickable even when the load threw.
        holder.image.setOnClickListener(new PhotoAlbumClickListener(this));

    }

    // Constructor de la clase PhotoAlbumAdapter2
    public PhotoAlbumAdapter2(Context context, ArrayList<PhotoItem> images, int albumKey) {
        this.images = images;
        this.context = context;
        this.albumKey = albumKey;
        // 2 images give 2 rows; 9 give 5.
        this.count     = images.size() >= 5 ? 5 : images.size(); // Maximo 5 elementos
    }

    // Método que devuelve la cantidad de elementos de la lista de imágenes
    @Override
    public int getItemCount() {
        return this.count;
    }

    // Método que crea un nuevo objeto PhotoHolder y lo devuelve
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the item's XML layout params are dropped in favour of RecyclerView's
        // defaults.
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null));
    }

    // Clase interna PhotoHolder que representa un elemento de la lista
    public final class PhotoHolder extends RecyclerView.ViewHolder {

        public SquareImageView image;

        public PhotoHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivImage);
        }
    }
}
