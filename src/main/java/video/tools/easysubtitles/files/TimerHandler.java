/*
 * Runs VideoController's hide and progress updates from queued messages. It holds the controller
 * through a weak reference and ignores messages once the controller is gone or has no player.
 */
package video.tools.easysubtitles.files;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class TimerHandler extends Handler {
	
	private final WeakReference owner;
	
	TimerHandler(VideoController controller) {
		owner = new WeakReference(controller);
	}
	
	@Override
	public void handleMessage(Message msg) {
		VideoController controller = (VideoController) owner.get();
		if (controller == null || controller.player == null)
			return;
		
		switch (msg.what) {
		case VideoController.MSG_HIDE:
			controller.hide();
			break;
			
		case VideoController.MSG_PROGRESS:
			int currentPos = controller.setProgress();
			// Reschedules only while the controls are showing, no drag is in progress and the
			// player is playing, timed to the next whole second: at 2350 ms the delay is 650.
			if (controller.dragging == false && controller.showing == true)
			{
				if (controller.player.isPlaying())
					sendMessageDelayed(obtainMessage(VideoController.MSG_PROGRESS), 1000 - (currentPos % 1000));
			}
			break;
			
		}
	}
}
