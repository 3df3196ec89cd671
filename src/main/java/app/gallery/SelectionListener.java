package app.gallery;

import android.view.View;

import model.VideoFile;

// Clase que define un listener para el evento de selección en un objeto de tipo VideoFile
public final class SelectionListener implements View.OnClickListener {

    // Atributos de la clase que representan el holder del item y el objeto de video
    public final VideoAdapter.VideoItemHolder holder;
    /**
     * The checkbox has already toggled when onClick runs, so isChecked gives the new state and
     * selected mirrors it.
     */
    public final VideoFile video;

    // Metodo que se ejecuta cuando se hace clic en el checkbox del video
    @Override
    public void onClick(View it) {

        // Si el checkbox está marcado, establecer el objeto de video como seleccionado
        if (this.holder.checkBox.isChecked()) {
            this.video.selected = true;
        } else {
            // Si no está marcado, establecer el objeto de video como no seleccionado
            this.video.selected = false;
        }
    }

    // Constructor de la clase que recibe como parametros el holder del item y el objeto de video
    public SelectionListener(VideoAdapter.VideoItemHolder holder, VideoFile video) {
        // VideoAdapter replaces this listener on every bind, so it refers to the video the holder
        // currently shows.
        this.holder = holder;
        this.video = video;
    }
}
