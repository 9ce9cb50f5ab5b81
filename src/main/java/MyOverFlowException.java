/**
 * GraphCanvas.allCalc で計算値が有限でなくなったときに投げる例外です。
 */
public class MyOverFlowException extends Exception {
}
