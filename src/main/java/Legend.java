/*
 * Rows are 20 pixels apart for functions 1 to getNFunc; each line sits 5 pixels above its label's
 * baseline, level with the text.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * グラフの凡例です。関数ごとに色の線とラベルを並べます。
 */
public class Legend extends Canvas {

  public void paint(Graphics g) {
    Color[] graphColor = UserFunction.getGraphColor();
    for (int n = 1; n <= UserFunction.getNFunc(); n++) {
      int y = n * 20;
      g.setColor(graphColor[n]);
      g.drawLine(8, y - 5, 38, y - 5);
      g.setColor(Color.black);
      g.drawString(UserFunction.getLabel(n), 46, y);
    }
  }
}
