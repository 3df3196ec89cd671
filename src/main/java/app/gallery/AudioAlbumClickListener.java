package app.gallery;

import android.content.Intent;
import android.view.View;

import com.calderia.photorecover.Activities.AudioActivity;

/*
* Esta clase es una implementación de la interfaz View.OnClickListener.
* Cuando se hace clic en la vista a la que se le adjunta este listener,
* se creará un nuevo intento que inicia la actividad AudioActivity y se
* iniciará pasando la clave del álbum de audio del adaptador.
*/
public final class AudioAlbumClickListener implements View.OnClickListener {

    public final AudioAlbumAdapter adapter;

    public AudioAlbumClickListener(AudioAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View it) {
        Intent intent = new Intent(this.adapter.context, AudioActivity.class);
        // The album key is sent, not the clicked item, so every card of one adapter opens the same
        // album. The receiving activity must read an int under "value".
        intent.putExtra("value", this.adapter.albumKey);
        this.adapter.context.startActivity(intent);
    }

}
