/*
 * Lists audio files with their date, size, file name and a selection checkbox, keeping selection
 * in each AudioItem's checked flag rather than in the views. CheckToggleListener flips that flag
 * from the checkbox, getSelectedItems gathers the flagged items, and clearSelection resets them
 * and redraws. A tap on the card goes through ShareFileClickListener to shareFile, which opens a
 * chooser to view the file as audio.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;

import model.AudioItem;
import util.FilePathUtils;

public final class AudioAdapter extends RecyclerView.Adapter {
    public ArrayList<AudioItem> items = new ArrayList<>();
    public Context context;

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public TextView sizeText;
        public TextView titleText;
        public AppCompatCheckBox checkBox;
        public RelativeLayout cardLayout;

        public AudioViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tvTitle);
            sizeText = view.findViewById(R.id.tvSize);
            typeText = view.findViewById(R.id.tvType);
            checkBox = view.findViewById(R.id.cbSelect);
            cardLayout = view.findViewById(R.id.album_card);
        }
    }

    /**
     * Returns a new list of the checked items in list order; a null items list gives an empty
     * result.
     */
    public final ArrayList<AudioItem> getSelectedItems() {
        ArrayList<AudioItem> selected = new ArrayList<>();
        if(items != null) {
            for(int i = 0; i < items.size(); i++) {
                if(items.get(i).checked) {
                    selected.add(items.get(i));
                }
            }
        }
        return selected;
    }

    public final void clearSelection() {
        if(items != null) {
            for(int i = 0; i < items.size(); i++) {
                if(items.get(i).checked) {
                    items.get(i).checked = false;
                }
            }
            // Redraws so every bound checkbox loses its tick, because onBindViewHolder sets each
            // box from the now-cleared flags.
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        AudioItem audioItem = items.get(position);
        // format(Object) treats the Long as milliseconds since the epoch and prints only the date,
        // in the default locale's default style.
        audioViewHolder.typeText.setText(DateFormat.getDateInstance().format(Long.valueOf(audioItem.date)));
        audioViewHolder.sizeText.setText(FilePathUtils.formatSize(audioItem.size));
        String path = audioItem.path;
        // The file name is the text after the last slash, so "/music/a.mp3" gives "a.mp3". A path
        // with no slash is shown whole, since -1 + 1 = 0.
        audioViewHolder.titleText.setText(path.substring(path.lastIndexOf("/") + 1));
        // The checkbox is set from the item on every bind, because holders are reused for other
        // items.
        audioViewHolder.checkBox.setChecked(audioItem.checked);
        // New listeners are made on each bind, capturing this item and holder so that clicks act
        // on the item now shown.
        audioViewHolder.checkBox.setOnClickListener(new CheckToggleListener(audioItem, audioViewHolder));
        audioViewHolder.cardLayout.setOnClickListener(new ShareFileClickListener(this, audioItem));
    }

    public AudioAdapter(Context context, ArrayList<AudioItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio, viewGroup, false));
    }

    public final void shareFile(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // A missing file ends the method with no chooser and no feedback.
        if(file.exists()) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(file), "audio/*");
            } else {
                // From API 24 file:// URIs can't be shared, so go through the FileProvider
                try {
                    // getUriForFile throws when no provider path for this authority covers the
                    // file; the catch then returns without starting anything.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "audio/*");
                    // The flag grants read access to the content URI for the chosen app. setFlags
                    // replaces any flags set earlier.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Exception e) {
                    return;
                }
            }
            // Both branches arrive here with data and type set, and the chooser lets the user pick
            // the app that views the audio.
            context.startActivity(Intent.createChooser(intent, "Complete action using"));
        }
    }
}
