/*
 * Checks UserFunction's shared static state: with five functions and param[1] at 2.5, function 1
 * at x = 1 gives 7, while indexes outside 1 to 5 throw or get a null label.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UserFunctionTest {

  @Test
  public void functionsAndLabelsKeepToOneToNFunc() {
    UserFunction.setNFunc(5);
    double[] param = new double[6];
    param[1] = 2.5;
    UserFunction.setParam(param);
    assertEquals(7.0, UserFunction.function(1, 1), 0.01);
    assertThrows(IllegalArgumentException.class, () -> UserFunction.function(-1, 1));
    assertThrows(IllegalArgumentException.class, () -> UserFunction.function(6, 1));
    assertEquals("グラフ５", UserFunction.getLabel(5));
    assertNull(UserFunction.getLabel(0));
    assertNull(UserFunction.getLabel(6));
  }
}
