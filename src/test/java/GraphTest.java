/*
 * Drives the Graph program as a window or as an applet and presses its submit button. It then
 * reads the result from the canvas fields, from dialog labels, or from the pixels that painting a
 * component leaves in an off-screen image. Curves are found by their colours, so each curve check
 * asks whether colours in CURVES do or do not appear. Every window is disposed after each test, so
 * the frames and dialogs a test finds are its own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Test;

public class GraphTest {

  /**
   * These are packed RGB ints, comparable with BufferedImage.getRGB; the applet test takes the
   * first three as the colours of graphs one to three.
   */
  private static final List<Integer> CURVES = List.of(Color.red.getRGB(), Color.magenta.getRGB(),
      Color.yellow.getRGB(), Color.green.getRGB(), Color.blue.getRGB());

  @After
  public void closeWindows() {
    for (Window w : Window.getWindows()) {
      w.dispose();
    }
  }

  private static Graph start(String... args) {
    Graph.main(args);
    for (Frame f : Frame.getFrames()) {
      if (f.isVisible() && f.getTitle().equals("Graph")) {
        return (Graph) f.getComponent(0);
      }
    }
    throw new AssertionError("no window");
  }

  private static void press(Graph graph) {
    // Component.dispatchEvent delivers the event on this thread, so the button's listeners have
    // run by the time press returns.
    graph.submit.dispatchEvent(new ActionEvent(graph.submit, ActionEvent.ACTION_PERFORMED, ""));
  }

  /** The colours that painting the component puts in each row from the first to the last. */
  private static Set<Integer> colours(Component c, int firstRow, int lastRow) {
    // TYPE_INT_RGB has no alpha and starts black, so pixels the paint leaves untouched read as
    // black.
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    c.paint(image.getGraphics());
    Set<Integer> found = new HashSet<>();
    for (int y = firstRow; y <= lastRow; y++) {
      for (int x = 0; x < c.getWidth(); x++) {
        found.add(image.getRGB(x, y));
      }
    }
    return found;
  }

  private static Set<Integer> colours(Component c) {
    return colours(c, 0, c.getHeight() - 1);
  }

  private static String dialogMessage(String title) {
    for (Window w : Window.getWindows()) {
      if (w.isVisible() && w instanceof Dialog && ((Dialog) w).getTitle().equals(title)) {
        // MyDialog adds its message Label as the dialog's only component, so it sits at index 0.
        return ((Label) ((Dialog) w).getComponent(0)).getText();
      }
    }
    return null;
  }

  @Test
  public void mainOpensTheWindowAndUpdatePlotsEveryCurve() {
    // -yMin last, with no value, is ignored: yMin stays automatic.
    Graph graph = start("-yMaxAuto", "0", "-yMax", "10", "-yMin");
    GraphCanvas canvas = graph.graphCanvas1;
    // Before the first press the canvas holds no curves, so painting draws only the box and the
    // range text.
    assertTrue(Collections.disjoint(colours(canvas), CURVES));
    press(graph);
    assertTrue(colours(canvas).containsAll(CURVES));
    assertTrue(colours(graph.legend1).containsAll(CURVES));
    // The least value of any curve: グラフ５ (0.7) at about x = 0.58.
    assertEquals(-1.3504, canvas.yMin, 1e-3);
    assertEquals(10, canvas.yMax, 0);
  }

  @Test
  public void badFieldAndOverflowShowTheirDialogs() {
    Graph graph = start();
    graph.param2.setText("abc");
    press(graph);
    assertEquals("正しい値を入力してください", dialogMessage("入力値エラー"));
    // A value this large is expected to make a curve value non-finite, so allCalc throws and the
    // apology dialog opens instead of a plot.
    graph.param2.setText("1e308");
    press(graph);
    assertEquals("もう少し小さな値でお願いします．", dialogMessage("すみません"));
  }

  @Test
  public void appletPlotsItsGraphNumberOnItsFixedRange() {
    Map<String, String> parameters = Map.of("GRAPHNUM", "3", "YMINI_AUTO", "0", "YMAX_AUTO", "0");
    Graph graph = new Graph();
    // The stub answers getParameter from the map and gives null for every other call.
    graph.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AppletStub.class},
        (proxy, method, args) -> method.getName().equals("getParameter") ? parameters.get(args[0]) : null));
    graph.init();
    press(graph);
    GraphCanvas canvas = graph.graphCanvas1;
    Set<Integer> found = colours(canvas);
    assertTrue(found.containsAll(CURVES.subList(0, 3)));
    assertTrue(Collections.disjoint(found, CURVES.subList(3, 5)));
    assertEquals(-2, canvas.yMin, 0);
    assertEquals(10, canvas.yMax, 0);
    // The curves rise above 10 at the left, and are cut at the top of the box.
    assertTrue(Collections.disjoint(colours(canvas, 0, 0), CURVES));
  }
}
