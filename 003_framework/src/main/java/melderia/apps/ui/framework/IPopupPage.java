/*
 * Page callbacks: setup with its PopupDialog, plus OK, Cancel and Retry.
 */
package melderia.apps.ui.framework;

public interface IPopupPage
{
  public void onInit(PopupDialog popupDialog);
  public void onOk();
  public void onCancel();
  public void onRetry();
}
