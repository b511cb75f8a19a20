/*
 * Turns a user-typed server address into a host and a port. fromString splits the text, or takes
 * the host between index 1 and a closing marker when the text starts with a given prefix. A
 * missing or unreadable port becomes 25565. Whenever the port is 25565, a DNS SRV lookup through
 * JNDI may replace both the host and the port.
 */
package unnamed;

import java.util.Hashtable;

import javax.naming.directory.InitialDirContext;

public class ServerAddress
{
	public int port;
	private SystemInfo systemInfo;
	public String host;
	
	
	/**
	 * Splits the lookup result into at most four fields and takes field 3 as the host and field 2
	 * as the port. Any Throwable, such as no record or too few fields, returns the request
	 * unchanged with 25565.
	 */
	private static String[] resolveSrvRecord(String requestUrl) {
		try {
			Class.forName(LiteralStrings.strings[853]);
			final Hashtable environment = new Hashtable();
			environment.put(LiteralStrings.strings[854], LiteralStrings.strings[853]);
			environment.put(LiteralStrings.strings[855], LiteralStrings.strings[856]);
			environment.put(LiteralStrings.strings[857], LiteralStrings.strings[858]);
			final String[] srvRecordBits = new InitialDirContext(environment).getAttributes(StringConstants3.stringTable[505]
					+ requestUrl, new String[] {
					StringConstants3.stringTable[506]
			}).get(StringConstants3.stringTable[507]).get().toString().split(LiteralStrings.strings[179], 4);
			final String host = srvRecordBits[3];
			final String portString = srvRecordBits[2];
			return new String[] { host, portString };
		}
		catch (Throwable t) {
			return new String[]{requestUrl, Integer.toString(25565)};
		}
	}
	
	
	
	/**
	 * The port argument is never used. Text that does not parse always gives 25565.
	 */
	private static int parsePort(String portString, int port) {
		try {
			return Integer.parseInt(portString.trim());
		}
		catch (Exception e) {
			return 25565;
		}
	}
	
	
	public ServerAddress(String host, int port) {
		this.host = host;
		this.port = port;
	}
	
	// The name the connect screen calls.
	public static ServerAddress parse(String IP) {
		return fromString(IP);
	}

	public static ServerAddress fromString(String IP) {
		if (IP == null) {
			// Null input returns null instead of throwing.
			return null;
		}
		String[] parts = IP.split(LiteralStrings.strings[90]);
		if (IP.startsWith(LiteralStrings.strings[136])) {
			final int i = IP.indexOf(LiteralStrings.strings[826]);
			if (i > 0) {
				final String hostPart = IP.substring(1, i);
				String rest;
				if ((rest = IP.substring(i + 1).trim()).startsWith(LiteralStrings.strings[90]) && rest.length() > 0) {
					parts = new String[] { hostPart, rest.substring(1) };
				}
				else {
					parts = new String[] { hostPart };
				}
			}
		}
		// With more than two pieces the whole input is kept as the host and the port falls back to
		// 25565.
		if (parts.length > 2) {
			parts = new String[] { IP };
		}
		String hostname = parts[0];
		int portNumber;
		if (parts.length > 1) {
			portNumber = parsePort(parts[1], 25565);
		}
		else {
			portNumber = 25565;
		}
		// An explicit 25565 also starts the lookup, so "host" and "host:25565" resolve the same
		// way.
		if (portNumber == 25565) {
			final String[] srvRecord = resolveSrvRecord(hostname);
			hostname = srvRecord[0];
			// If the record's port text does not parse, the port falls back to 25565.
			portNumber = parsePort(srvRecord[1], 25565);
		}
		return new ServerAddress(hostname, portNumber);
	}
}
