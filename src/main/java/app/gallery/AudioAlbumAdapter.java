package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import java.util.ArrayList;

import model.AudioItem;

// Adapatador que se utiliza para extraer y mostrar un álbum de audio.
public final class AudioAlbumAdapter extends RecyclerView.Adapter {
    //Lista de objetos AudioItem que representan los audios a mostrar
    public ArrayList<AudioItem> audios;
    /*
    Contexto de la actividad o fragmento donde se va a usar el adaptador.
    Se usa para saber dónde se encuentra la aplicación y poder acceder a
    los recursos y servicios del dispositivo.
    */
    public Context context;
    /*
    variable que se utiliza para identificar y acceder al contenido del álbum que se está mostrando
    en la lista.
    */
    public int albumKey;
    /**
     * Number of rows. It is set once in the constructor and never recomputed.
     */
    public int count;

    // Recibe como parámetros un contexto, una lista de audios y una clave de álbum.
    public AudioAlbumAdapter(Context context, ArrayList<AudioItem> audios, int albumKey) {
        this.audios = audios;
        this.context = context;
        this.albumKey = albumKey;
        // At most five rows: 3 audios give 3, 12 give 5, an empty list gives 0.
        this.count     = audios.size() >= 5 ? 5 : audios.size(); // Maximo 5 elementos
    }

    // returns the total number of items in the dataset held by the adapter
    @Override
    public int getItemCount() {
        // Returns the cached count. Items added later are not shown, and removing items below
        // count makes onBindViewHolder throw.
        return this.count;
    }

    // Metodo para crear una nueva instancia de un ViewHolder cuando un RecyclerView necesita mostrar un nuevo elemento
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the item's own XML layout params are dropped, and RecyclerView supplies
        // default ones.
        return new AudioAlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_album, null));
    }


     /*
     Método para actualizar el contenido de un elemento en la lista,
     en este caso, se actualiza el TextView del título del álbum para que
     muestre el nombre del audio que se encuentra en esa posición.
      */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioAlbumHolder holder = (AudioAlbumHolder) viewHolder;

        TextView titleView = holder.title;

        // tomar el nombre del archivo eliminando la ruta
        String path = this.audios.get(position).path;
        // No slash gives -1, so substring(0) keeps the whole path. "/a/b.mp3" becomes "b.mp3", and
        // a trailing slash leaves an empty name.
        int index = path.lastIndexOf("/");
        String name = path.substring(index+1);

        titleView.setText(name);
        // The listener holds the adapter, not the position, so all cards open the same album.
        holder.card.setOnClickListener(new AudioAlbumClickListener(this));
    }

    // cada elemento de la lista de álbumes de audio
    public final class AudioAlbumHolder extends RecyclerView.ViewHolder {
        public CardView card; //es una tarjeta que contiene información del álbum
        public TextView title; //representa el título del álbum

        public AudioAlbumHolder(View view) {
            super(view);
            card = view.findViewById(R.id.album_card);
            title = view.findViewById(R.id.tvTitle);
        }
    }
}
