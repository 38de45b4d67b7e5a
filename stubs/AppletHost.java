// Stand-in for the applet host, a browser: inits and starts the named applet class in a frame.
import javax.swing.JApplet;
import javax.swing.JFrame;

public class AppletHost
{
	public static void main(String[] args) throws Exception
	{
		JApplet applet = (JApplet) Class.forName(args[0]).getConstructor().newInstance();
		applet.init();
		applet.start();
		JFrame frame = new JFrame(args[0]);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
	}
}
