/*
 * Reports the result of a delete with a long toast; on success the activity also finishes, while
 * on failure it stays open.
 */
package video.tools.easysubtitles;

import android.widget.Toast;

import video.tools.easysubtitles.files.BooleanResultListener;

class DeleteResultListener implements BooleanResultListener {

    final SubtitleEditActivity activity;

    DeleteResultListener(SubtitleEditActivity a)
    {
        activity = a;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            Toast.makeText(activity.getContext(), activity.getString(R.string.MsgSubtitleDeleted), Toast.LENGTH_LONG).show();
            // Finishing is reached only after the success toast is shown.
            activity.finish();
        } else {
            Toast.makeText(activity.getContext(), activity.getString(R.string.MsgSubtitleDeletedError), Toast.LENGTH_LONG).show();
        }
    }
}
