package app.gallery;

import android.view.View;

/*
Esta clase es un oyente de clic que se utiliza para detectar los eventos de clic
en una vista específica. Cuando se produce un clic en la vista, se llama
al método "onClick()" que invoca la función de clic en el objeto de la clase
"FileAdapter" con la posición específica del archivo en la lista.
*/
public final class FileClickListener implements View.OnClickListener {

    // Variables
    public final FileAdapter adapter;
    /**
     * The position captured when the holder was bound. It is passed on unchanged even if items
     * move later.
     */
    public final int position;

    // Constructor
    public FileClickListener(FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    /*
    Método público que se llama cuando se produce un clic en la vista.
    Este método busca en el objeto de FileAdapter y llama al método onItemClick()
    de su listener para pasar la posición de la lista de archivos
     */
    @Override
    public void onClick(View it) {
        // The listener is read from the adapter at click time, not at construction.
        this.adapter.listener.onItemClick(this.position);
    }

}
