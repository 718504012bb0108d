/*
 * Finishes the IntentReceiveActivity when its task ends; success and failure both lead to the same
 * finish call.
 */
package video.tools.easysubtitles;

import video.tools.easysubtitles.files.TaskListener;

class IntentFinishListener implements TaskListener {

    final IntentReceiveActivity activity;

    IntentFinishListener(IntentReceiveActivity a)
    {
        activity = a;
    }
    @Override
    public void onSuccess() {
        activity.finish();
    }

    @Override
    public void onFailure() {
        activity.finish();
    }
}
