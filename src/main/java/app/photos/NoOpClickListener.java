/*
 * Dialog button listener that does nothing; the dialog's own dismissal is the only effect.
 */
package app.photos;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
	public static final NoOpClickListener INSTANCE = new NoOpClickListener();
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {}
}
