import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Plots the UserFunction curves from xMin to xMax, one point a pixel column, inside a box with
 * the x and y ranges at its edges.
 */
public class GraphCanvas extends Canvas {

  // Room around the plot box for the range values.
  private static final int LEFT = 40;
  private static final int RIGHT = 10;
  private static final int TOP = 10;
  private static final int BOTTOM = 20;

  boolean yMinAuto;
  boolean yMaxAuto;
  double  yMin;
  double  yMax;
  double  xMin;
  double  xMax;
  /**
   * y[n][i] is function n at the i-th x; null until the first allCalc.
   */
  private double[][] y;

  public void setYAuto(boolean yMinAuto, boolean yMaxAuto) {
    this.yMinAuto = yMinAuto;
    this.yMaxAuto = yMaxAuto;
  }

  public void setYMinMaxValue(double yMin, double yMax) {
    this.yMin = yMin;
    this.yMax = yMax;
  }

  public void setXMin(double xMin) {
    this.xMin = xMin;
  }

  public void setXMax(double xMax) {
    this.xMax = xMax;
  }

  /**
   * Computes every function; an auto y bound becomes the least or greatest value. A value that is
   * not finite throws, leaving the former curves and range as they were.
   */
  public void allCalc() throws MyOverFlowException {
    int points = getWidth() - LEFT - RIGHT + 1;
    double[][] newY = new double[UserFunction.getNFunc() + 1][points];
    double least = Double.POSITIVE_INFINITY;
    double greatest = Double.NEGATIVE_INFINITY;
    for (int n = 1; n < newY.length; n++) {
      for (int i = 0; i < points; i++) {
        double v = UserFunction.function(n, xMin + (xMax - xMin) * i / (points - 1));
        if (!Double.isFinite(v)) {
          throw new MyOverFlowException();
        }
        newY[n][i] = v;
        least = Math.min(least, v);
        greatest = Math.max(greatest, v);
      }
    }
    if (yMinAuto) {
      yMin = least;
    }
    if (yMaxAuto) {
      yMax = greatest;
    }
    y = newY;
  }

  public void paint(Graphics g) {
    int w = getWidth() - LEFT - RIGHT;
    int h = getHeight() - TOP - BOTTOM;
    g.setColor(Color.black);
    g.drawRect(LEFT, TOP, w, h);
    String xMaxText = rangeText(xMax);
    g.drawString(rangeText(xMin), LEFT, TOP + h + 15);
    g.drawString(xMaxText, LEFT + w - g.getFontMetrics().stringWidth(xMaxText), TOP + h + 15);
    g.drawString(rangeText(yMax), 2, TOP + 10);
    g.drawString(rangeText(yMin), 2, TOP + h);
    if (y == null) {
      return;
    }
    g.clipRect(LEFT, TOP, w + 1, h + 1);
    Color[] graphColor = UserFunction.getGraphColor();
    for (int n = 1; n < y.length; n++) {
      g.setColor(graphColor[n]);
      int last = y[n].length - 1;
      for (int i = 1; i <= last; i++) {
        g.drawLine(LEFT + (i - 1) * w / last, yPixel(y[n][i - 1], h), LEFT + i * w / last, yPixel(y[n][i], h));
      }
    }
  }

  private int yPixel(double v, int h) {
    return TOP + (int) ((yMax - v) * h / (yMax - yMin));
  }

  private static String rangeText(double v) {
    return String.valueOf(Math.round(v * 100) / 100.0);
  }
}
