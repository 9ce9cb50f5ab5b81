import java.awt.Component;
import java.awt.Frame;

public class MyUtil {

  /**
   * Returns the Frame that holds the component, walking up its parents; null when there is none.
   */
  public static Frame getFrame(Component c) {
    while (c != null && !(c instanceof Frame)) {
      c = c.getParent();
    }
    return (Frame) c;
  }
}
