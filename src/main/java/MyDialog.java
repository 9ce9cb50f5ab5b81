import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Non-modal dialog that shows one message and is disposed when its window is closed.
 */
public class MyDialog extends Dialog {

  public MyDialog(Frame owner, String title, String message) {
    super(owner, title, false);
    add(new Label(message, Label.CENTER));
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }
}
