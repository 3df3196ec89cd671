package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calderia.photorecover.R;
import com.calderia.photorecover.Utils.SquareImageView;

import java.text.DateFormat;
import java.util.ArrayList;

import model.VideoFile;
import util.FilePathUtils;

// Adaptador del RecyclerView para cargar los videos
public final class VideoAdapter extends RecyclerView.Adapter {

    // Contexto de la aplicación y lista de videos
    public Context context;
    /**
     * Selection lives in each VideoFile's selected flag. It survives scrolling and rebinds and is
     * seen by anything holding the same objects.
     */
    public ArrayList<VideoFile> videos;

    // Vincular los datos a la vista correspondiente
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoItemHolder holder = (VideoItemHolder) viewHolder;

        // Obtener el video en la posición actual
        VideoFile video = this.videos.get(position);

        // Vincular los datos del video a la vista correspondiente
        String dateText = DateFormat.getDateInstance().format(Long.valueOf(video.date)) + "  " + video.time;
        // DateFormat.format takes a Number as epoch milliseconds, hence the Long. The
        // default-locale date is followed by two spaces and the time text.
        holder.dateView.setText(dateText);
        // setChecked does not fire the checkbox's OnClickListener, so restoring the state here
        // never writes back into the video.
        holder.checkBox.setChecked(video.selected);

        // Mostrar el tamaño del video
        holder.sizeView.setText(FilePathUtils.formatSize(video.size));

        // Mostrar el tipo del video
        holder.typeView.setText(video.type);

        // Vincular la miniatura del video a la vista correspondiente
        try {
            // A failing load shows a Toast on every bind, and the row still binds.
            Glide.with(this.context).load("file://" + video.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().dontAnimate().into(holder.thumbnail);
        } catch (Exception e) {
            Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Establecer el listener para cuando se hace click en la tarjeta
        holder.card.setOnClickListener(new VideoClickListener(this, video));

        // Replaced on every bind so a recycled holder's checkbox updates this position's video,
        // not the one it showed before.
        holder.checkBox.setOnClickListener(new SelectionListener(holder, video));
    }

    // Método para obtener los videos seleccionados
    public final ArrayList<VideoFile> getSelectedVideos() {
        // Crear una nueva lista para almacenar los videos seleccionados
        ArrayList<VideoFile> selected = new ArrayList();
        // Verificar si existe la lista de videos
        if (this.videos != null) {
            // Recorrer la lista de videos y agregar los seleccionados a la nueva lista
            int i = 0;
            // Walks the list in order and returns when i reaches size; an empty list gives an
            // empty result.
            do {
                if (i >= this.videos.size()) {
                    return selected;
                }
                if (this.videos.get(i).selected) {
                    // Agregar el video a la lista de seleccionados
                    selected.add(this.videos.get(i));
                }
                ++i;
            } while(true);
        } else {
            // A null list also yields an empty list, never null.
            return selected;
        }
    }

    // Método para limpiar la selección de videos
    public final void clearSelection() {
        // Verificar si existe la lista de videos
        if (this.videos != null) {
            // Recorrer la lista de videos y desmarcar los seleccionados
            int i = 0;
            // Every flag ends up false. Then notifyDataSetChanged rebinds visible rows so their
            // checkboxes show unchecked. With a null list nothing is notified.
            do {
                if (i >= this.videos.size()) {
                    break;
                }
                if (this.videos.get(i).selected) {
                    // Desmarcar el video seleccionado
                    this.videos.get(i).selected = false;
                }
                ++i;
            } while(true);
            // Notificar al adaptador que los datos han cambiado
            this.notifyDataSetChanged();
        }
    }

    // Constructor de la clase
    public VideoAdapter(Context context, ArrayList<VideoFile> videos) {
        // Asignar el contexto y la lista de videos a los atributos correspondientes
        this.context = context;
        // getSelectedVideos and clearSelection accept a null list, but getItemCount calls size()
        // without a check.
        this.videos = videos;
    }

    // Obtener el número de videos en la lista
    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    // Crear una nueva vista para el RecyclerView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the card while the parent's layout params
        // still apply.
        return new VideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_video, parent, false));
    }

    // Clase interna que representa cada item de video
    public final class VideoItemHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView sizeView;
        public TextView typeView;
        public SquareImageView thumbnail;
        public AppCompatCheckBox checkBox;
        public RelativeLayout card;

        // Constructor de la clase
        public VideoItemHolder(View view) {
            super(view);

            // Asignar las vistas a los atributos correspondientes
            this.dateView = view.findViewById(R.id.tvDate);
            this.sizeView = view.findViewById(R.id.tvSize);
            this.typeView = view.findViewById(R.id.tvType);
            this.thumbnail = view.findViewById(R.id.iv_image);
            this.checkBox = view.findViewById(R.id.cbSelected);
            this.card = view.findViewById(R.id.album_card);
        }
    }
}
