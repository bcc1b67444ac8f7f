// Stand-in for the outside rate-dialog library company.librate, which no registry serves.
package company.librate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app. "Rate" opens the app's store page and is remembered, so
 * isRated() stays true across starts; "Later" only closes the dialog.
 */
public class RateDialog extends AlertDialog {

    private final SharedPreferences preferences;

    /** The text and flag that callers pass are not used by this stand-in. */
    public RateDialog(final Context context, String text, boolean flag) {
        super(context);
        preferences = context.getSharedPreferences("librate", Context.MODE_PRIVATE);
        setMessage("Enjoying the app? Please rate it.");
        setButton(BUTTON_POSITIVE, "Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preferences.edit().putBoolean("rated", true).apply();
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            }
        });
        setButton(BUTTON_NEGATIVE, "Later", (DialogInterface.OnClickListener) null);
    }

    public boolean isRated() {
        return preferences.getBoolean("rated", false);
    }
}
