/*
 * Hosts an interactive plot of up to five curves: the applet places five numeric fields, their
 * labels, an update button, a legend and a plotting canvas at fixed pixel positions. init reads
 * the y-axis auto-scale flags and the curve count from applet parameters, then setCurrentValue
 * parses the fields into the param array that UserFunction evaluates. Pressing the button reparses
 * the fields, asks the canvas to recompute and repaints it. main runs the same applet inside a
 * Frame, then overrides the y-axis settings from command-line flags.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Map;

public class Graph extends Applet {

  private static final boolean DEV = false;

  /**
   * Indexed by curve number, so only slots 1 to 5 are written and slot 0 stays 0.
   * UserFunction.setParam stores this same array object, so the curves read whatever the latest
   * parse wrote.
   */
  private double[] param    = new double[31];
  Label            label3   = new Label();
  TextField        param3   = new TextField();
  Label            label1   = new Label();
  Label            label2   = new Label();
  TextField        param1   = new TextField();
  TextField        param2   = new TextField();
  Button           submit   = new Button();
  Label            label4   = new Label();
  TextField        param4   = new TextField();
  Label            label5   = new Label();
  TextField        param5   = new TextField();
  Legend           legend1  = new Legend();
  GraphCanvas      graphCanvas1 = new GraphCanvas();
  Label            temperatureLabel = new Label();
  
  public void init() {
    setLayout(null);
    setBackground(Color.white);
    setSize(551,616);
    label3.setText("グラフ３");
    add(label3);
    label3.setBounds(24,432,80,20);
    param3.setText("1.2");
    add(param3);
    param3.setBounds(108,432,80,20);
    label1.setText("グラフ１");
    add(label1);
    label1.setBounds(24,384,80,20);
    label2.setText("グラフ２");
    add(label2);
    label2.setBounds(24,408,80,20);
    param1.setText("2.5");
    add(param1);
    param1.setBounds(108,384,80,20);
    param2.setText("1.8");
    add(param2);
    param2.setBounds(108,408,80,20);
    submit.setLabel("更新");
    add(submit);
    submit.setBackground(Color.lightGray);
    submit.setBounds(36,300,80,20);
    label4.setText("グラフ４");
    add(label4);
    label4.setBounds(24,456,80,20);
    param4.setText("0.9");
    add(param4);
    param4.setBounds(108,456,80,20);
    label5.setText("グラフ５");
    add(label5);
    label5.setBounds(24,480,80,20);
    param5.setText("0.7");
    add(param5);
    param5.setBounds(108,480,80,20);
    add(legend1);
    legend1.setBounds(336,300,120,108);
    add(graphCanvas1);
    graphCanvas1.setBounds(60,24,444,252);
    temperatureLabel.setText("温度（T/Tc)");
    add(temperatureLabel);
    temperatureLabel.setBounds(108,360,80,20);

	// ActionListenerを追加
	SymAction lSymAction = new SymAction();
	submit.addActionListener(lSymAction);
    
    //パラメータを読み込む
    boolean yMinAuto = false;
    boolean yMaxAuto = false;
    // A flag of exactly 1 turns auto-scaling on and any other integer leaves it off. A missing or
    // non-numeric parameter makes parseInt throw NumberFormatException out of init.
    if(Integer.parseInt(this.getParameter("YMINI_AUTO")) == 1) {
      yMinAuto = true;
    }
    if(Integer.parseInt(this.getParameter("YMAX_AUTO")) == 1) {
      yMaxAuto = true;
    }
    graphCanvas1.setYAuto(yMinAuto,yMaxAuto);
    double yMin = -2;
    double yMax = 10;
    graphCanvas1.setYMinMaxValue(yMin,yMax);
    int nFunc = Integer.parseInt(this.getParameter("GRAPHNUM"));
    // The curve count must be set before setCurrentValue runs, because UserFunction.function and
    // getLabel reject curve numbers above it.
    UserFunction.setNFunc(nFunc);
    setCurrentValue();
    
  }
  
  public static void main(String args[]){
    Frame f = new Frame("Graph");
    Graph graph = new Graph();
    // main is the applet's host: its stub hands init the parameters an applet page would.
    graph.setStub(new AppletStub() {
      public String getParameter(String name) {
        return Map.of("GRAPHNUM", "5", "YMINI_AUTO", "1", "YMAX_AUTO", "1").get(name);
      }
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    graph.init();
    // These defaults replace what init set. With no arguments both axes auto-scale, and the fixed
    // bounds become 0 and 0 instead of -2 and 10.
    boolean yMinAuto = true;  //y軸最小値オートスケール
    boolean yMaxAuto = true;  //y軸最大値オートスケール
    double yMin = 0;
    double yMax = 0;

		// Each flag consumes the following argument, and a flag with no argument after it is
		// ignored, as is any unknown argument. For example, -yMinAuto 0 -yMin -1 turns off lower
		// auto-scaling with a bound of -1. A value of 1 or 5 after -yMaxAuto leaves auto-scaling
		// on, and a non-numeric value throws NumberFormatException.
		for(int i=0;i<args.length;i++){
			if(args[i].compareTo("-yMinAuto")==0){
				i++;
				if(i<args.length && Integer.parseInt(args[i])==0)yMinAuto=false;
			}else if(args[i].compareTo("-yMaxAuto")==0){
				i++;
				if(i<args.length && Integer.parseInt(args[i])==0)yMaxAuto=false;
			}else if(args[i].compareTo("-yMin")==0){
				i++;
				if(i<args.length)yMin = Double.parseDouble(args[i]);
			}else if(args[i].compareTo("-yMax")==0){
				i++;
				if(i<args.length)yMax = Double.parseDouble(args[i]);
			}
		}
    graph.graphCanvas1.setYAuto(yMinAuto,yMaxAuto);
    graph.graphCanvas1.setYMinMaxValue(yMin,yMax);
    graph.start();
    f.add("Center",graph);
    f.setSize(551,616);
    f.show();
  }
  
  public void setCurrentValue(){
    try {
      graphCanvas1.setXMax(3);
      // The lower bound 0.4 stays above x = 1/3, where the denominators in the UserFunction
      // formulas reach zero.
      graphCanvas1.setXMin(0.4);
      // Fields are parsed in order, so when one is not a number the earlier slots already hold
      // their new values and the later slots keep their previous ones. setParam is then skipped,
      // and an error dialog is shown instead of the exception propagating.
      param[1] = Double.parseDouble(param1.getText());
      param[2] = Double.parseDouble(param2.getText());
      param[3] = Double.parseDouble(param3.getText());
      param[4] = Double.parseDouble(param4.getText());
      param[5] = Double.parseDouble(param5.getText());
      UserFunction.setParam(param);
    } catch (NumberFormatException e) {
      Frame f = MyUtil.getFrame(this);
      MyDialog myDialog = new MyDialog(f,"入力値エラー","正しい値を入力してください");
      myDialog.setSize(220,35);
      myDialog.setVisible(true);
    }
  }

	// 更新ボタン押下
	void submit_ActionPerformed(ActionEvent event) {
    // Input errors are handled inside setCurrentValue, so recalculation goes ahead on whatever
    // values param currently holds.
    setCurrentValue();
    try {
			graphCanvas1.allCalc();
    }catch(MyOverFlowException e) {
      Frame f = MyUtil.getFrame(this);
      String msg = "もう少し小さな値でお願いします．";
      MyDialog myDialog = new MyDialog(f,"すみません",msg);
      myDialog.setSize(250,35);
      myDialog.setVisible(true);
		}
    // Repaint runs even after the overflow dialog, so the canvas shows whatever state allCalc
    // left.
    graphCanvas1.repaint();
	}//submit_ActionPerformed

  class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// Only events whose source is the update button are routed. In init this listener is
			// registered on that button alone.
			if ( object == submit )
				submit_ActionPerformed(event);
		}
	}

}
