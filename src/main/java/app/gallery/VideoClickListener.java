package app.gallery;

import android.content.Intent;
import android.view.View;

import com.calderia.photorecover.Activities.FileInfoActivity;

import model.VideoFile;

// Clase que define un listener para el evento de un clic en un objeto de tipo VideoFile
public final class VideoClickListener implements View.OnClickListener {

    // Atributos de la clase que representan el adaptador y el objeto de video
    public final VideoAdapter adapter;
    /**
     * The video bound with this card. It travels as an Intent extra, so VideoFile has to be
     * Serializable or Parcelable. The reader must use the key exactly as spelled, "ojectVideo".
     */
    public final VideoFile video;

    // Constructor de la clase que recibe como parametros el adaptador y el objeto de video
    public VideoClickListener(VideoAdapter adapter, VideoFile video) {
        // The adapter supplies the context used to start FileInfoActivity.
        this.adapter = adapter;
        this.video = video;
    }

    // Metodo que se ejecuta cuando se hace clic en el objeto de video
    @Override
    public void onClick(View it) {

        // Crear un objeto de tipo Intent que inicia la actividad FileInfoActivity
        Intent intent = new Intent(this.adapter.context, FileInfoActivity.class);

        // Agregar el objeto de video como un objeto adicional en el Intent
        intent.putExtra("ojectVideo", this.video);

        // Iniciar la actividad FileInfoActivity con el Intent creado
        this.adapter.context.startActivity(intent);
    }

}
