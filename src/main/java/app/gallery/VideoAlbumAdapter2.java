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

import model.VideoFile;

// Adaptador del álbum de video que muestra los videos en una cuadrícula.
public final class VideoAlbumAdapter2 extends RecyclerView.Adapter {
    // Lista de videos y contexto.
    public ArrayList<VideoFile> videos;
    public Context context;
    public int albumKey; // Clave del álbum de video.
    /**
     * Set once as min(videos.size(), 5). Later changes to the list do not alter it.
     */
    public int count; // Número de elementos en el álbum.

    // Método para enlazar los datos a la vista.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoAlbumHolder holder = (VideoAlbumHolder) viewHolder;

        /*
         Se carga la imagen con Glide
        */
        VideoFile video = this.videos.get(position);
        try {
            Glide.with(this.context).load("file://" + video.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().dontAnimate().into(holder.image);
        } catch (Exception e) {
            Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Every thumbnail gets a listener holding the adapter, so each one opens the same album.
        holder.image.setOnClickListener(new VideoAlbumClickListener(this));

    }

    // Constructor del adaptador.
    public VideoAlbumAdapter2(Context context, ArrayList<VideoFile> videos, int albumKey) {
        this.videos = videos;
        this.context = context;
        this.albumKey = albumKey;
        // At most five: 4 videos give 4 rows; 20 give 5.
        this.count     = videos.size() >= 5 ? 5 : videos.size();
    }

    // Método para obtener el número de elementos en el álbum.
    @Override
    public int getItemCount() {
        return this.count;
    }

    // Método para inflar la vista de elemento.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root drops the XML layout params in favour of RecyclerView's defaults.
        return new VideoAlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_video, null));
    }

    // Clase interna para el holder de la vista.
    public final class VideoAlbumHolder extends RecyclerView.ViewHolder {

        public SquareImageView image; // Imagen del video.

        // Constructor de la clase.
        public VideoAlbumHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivImage);
        }
    }
}
