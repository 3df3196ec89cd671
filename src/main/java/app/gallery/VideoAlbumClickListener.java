package app.gallery;

import android.content.Intent;
import android.view.View;

import com.calderia.photorecover.Activities.VideoActivity;

/*
Esta clase se utiliza para manejar la acción del usuario cuando se hace clic en un elemento en la lista de video de un álbum, lo que lleva a la
actividad de VideoActivity correspondiente.
 */
public final class VideoAlbumClickListener implements View.OnClickListener {

    public final VideoAlbumAdapter2 adapter;

    public VideoAlbumClickListener(VideoAlbumAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View it) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(this.adapter.context, VideoActivity.class);
        // Opens VideoActivity with the album key under "value"; the tapped thumbnail is not
        // passed.
        intent.putExtra("value", this.adapter.albumKey);
        this.adapter.context.startActivity(intent);
    }

}
