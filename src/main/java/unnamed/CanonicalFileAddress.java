/*
 * Extends a socket address with a file's canonical path, so a file can be passed where a socket
 * address is expected; the socket part is always the wildcard address with port 0.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Stores the file canonical path in addition to usual socket address parts
 */
public class CanonicalFileAddress extends InetSocketAddress
{

   public String canonicalPath;

   public CanonicalFileAddress(File file) throws IOException
   {
      this(file, 0);

   }

   private CanonicalFileAddress(File file, int port) throws IOException {
      super(0); 
      // getCanonicalPath resolves the path through the file system, which is why both constructors
      // can throw IOException.
      canonicalPath = file.getCanonicalPath();
   }

   @Override
   public String toString()
   {
      // The text is class name, host, port and path, joined by separators taken from the string
      // tables.
      StringBuffer stringbuffer = new StringBuffer();
      stringbuffer.append(getClass().getName());
      stringbuffer.append(StringConstants2.strings[134]);
      stringbuffer.append(getHostName());
      stringbuffer.append(StringConstants2.strings[135]);
      stringbuffer.append(getPort());

      stringbuffer.append(StringConstants2.strings[136]);
      stringbuffer.append(canonicalPath);
      stringbuffer.append(LiteralStrings.strings[826]);
      return stringbuffer.toString();
   }
}
