// Stand-in for the instrument, a device: on localhost (port 5025 or the argument), one client at a
// time, "NAME VALUE" stores the value (OK), "NAME?" answers it, "*IDN?" who it is, else an error.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class InstrumentStandIn
{
	public static void main(String[] args) throws Exception
	{
		Map<String, String> values = new HashMap<>();
		ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 5025, 50,
				InetAddress.getLoopbackAddress());
		while (true)
		{
			try (Socket s = server.accept())
			{
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
				for (String line; (line = in.readLine()) != null;)
				{
					String[] words = line.trim().split("\\s+", 2);
					String name = words[0].toUpperCase();
					String answer = "ERROR: " + line;
					if (name.equals("*IDN?")) answer = "Instrument stand-in";
					else if (name.endsWith("?")) answer = values.getOrDefault(name, answer);
					else if (words.length == 2)
					{
						values.put(name + "?", words[1]);
						answer = "OK";
					}
					s.getOutputStream().write((answer + "\n").getBytes());
				}
			}
			catch (Exception e)
			{
			}
		}
	}
}
