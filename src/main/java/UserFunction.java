/*
 * Holds, as static state, the per-curve parameters, the curve count, and the labels and colors for
 * five curves. It evaluates curve n at x by dispatching to one of five formulas that differ only
 * in which param slot they read. setNFunc and setParam must both be called before any evaluation.
 */
import java.awt.Color;

/**
 * <pre>
 * ユーザ定義の関数です。
 * グラフのラベル、色を指定しています。
 * 
 * </pre>
 */
abstract class UserFunction {
  
  /**
   * Shares the caller's array by reference, with slots 1 to 5 read one per curve.
   */
  private static double[] param;
  private static int nFunc;
  private final static String[] label = new String[6];
  private final static Color[] graphColor = new Color[6];

  static {
    label[1] = "グラフ１";
    label[2] = "グラフ２";
    label[3] = "グラフ３";
    label[4] = "グラフ４";
    label[5] = "グラフ５";
    graphColor[1] = Color.red;
    graphColor[2] = Color.magenta;
    graphColor[3] = Color.yellow;
    graphColor[4] = Color.green;
    graphColor[5] = Color.blue;
  }

  /**
   * <pre>
   * 関数
   * 
   * 1,nFuncの間が使用可能
   * </pre>
   * @param funcNo 対象とするグラフ
   * @param x 計算に使う変数
   * @return 計算結果
   */
  static public double function(int funcNo,double x) throws IllegalArgumentException{
    // Curve 0 passes this check and falls through the switch to return 0. The same happens for any
    // number above 5 that is within nFunc. With nFunc at 5, curve 6 throws.
    if(funcNo < 0 || nFunc < funcNo) {
      throw new IllegalArgumentException();
    }

    switch (funcNo) {
      case 1:
        return function1(x);
      case 2:
        return function2(x);
      case 3:
        return function3(x);
      case 4:
        return function4(x);
      case 5:
        return function5(x);
      default:
    }
    return 0;
  }

  static public double function1(double x){
    double retValue = 0;
    // The first term divides a multiple of param[1] by 0.1284x - 0.0428, which is zero at x = 1/3.
    // The second term subtracts a constant over (0.1284x) squared. At x = 1 the result works out
    // to about 4·param[1] - 3, so the default 2.5 gives 7.
    retValue = (24.929041400000006*
                    param[1]/(0.12840000000000001*x - 0.042800000000000005)-3.601
                    /(0.12840000000000001*x)/(0.12840000000000001*x))/72.80678;
    return retValue;
  }
  static public double function2(double x){
    double retValue = 0;
    retValue = (24.929041400000006*
                    param[2]/(0.12840000000000001*x - 0.042800000000000005)-3.601
                    /(0.12840000000000001*x)/(0.12840000000000001*x))/72.80678;
    return retValue;
  }
  static public double function3(double x){
    double retValue = 0;
    retValue = (24.929041400000006*
                    param[3]/(0.12840000000000001*x - 0.042800000000000005)-3.601
                    /(0.12840000000000001*x)/(0.12840000000000001*x))/72.80678;
    return retValue;
  }
  static public double function4(double x){
    double retValue = 0;
    retValue = (24.929041400000006*
                    param[4]/(0.12840000000000001*x - 0.042800000000000005)-3.601
                    /(0.12840000000000001*x)/(0.12840000000000001*x))/72.80678;
    return retValue;
  }
  static public double function5(double x){
    double retValue = 0;
    retValue = (24.929041400000006*
                    param[5]/(0.12840000000000001*x - 0.042800000000000005)-3.601
                    /(0.12840000000000001*x)/(0.12840000000000001*x))/72.80678;
    return retValue;
  }


    /**
    * 色を返す
    */
    public static Color[] getGraphColor(){
        // Returns the internal array itself, indexed 1 to 5, so any change a caller makes affects
        // every later reader.
        return graphColor;
    }
  
  /**
   * ラベルを返す
   */
  public static String getLabel(int i){
    // Numbers outside 1 to nFunc get null rather than a label.
    if (0 < i && nFunc >= i) {
      return label[i];
    }
    return null;  
}
  
  public static int getNFunc() {
    return nFunc;
  }
  
  public static void setNFunc(int nFunc) {
    UserFunction.nFunc = nFunc;
  }

  /**
   * <pre>
   * パラメータをセットする。必ず呼び出して下さい．
   * </pre>
   */
  public static void setParam(double[] param) {
    UserFunction.param = param;
  }
}
