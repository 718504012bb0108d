/*
 * VideoAssociateDialog calls this when an association step completes, including after a failed
 * rename.
 */
package video.tools.easysubtitles.dialogs;

public interface AssociationCallback {
	public void onAssociated();
}
