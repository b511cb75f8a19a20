/*
 * Downloads a URL through the given proxy into a destination file when run, usually on its own
 * thread, and hands the finished file to the callback. The caller's headers are applied before the
 * connection is read, and progress goes to an optional listener. If the destination already exists
 * with exactly the server's content length, it is passed to the callback without downloading.
 * Otherwise it is deleted, or its parent directories are created, and then rewritten. A positive
 * maxSize caps the download, both by the advertised length and by the bytes actually read.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

public final class FileDownloader implements Runnable
{
  private String url;
  private File destination;
  private Map requestHeaders;
  private LogSink2 listener;
  private Proxy proxy;
  private int maxSize;
  private PathCallback callback;

  public FileDownloader(LogSink2 listener, String url, Proxy proxy, Map requestHeaders, File destination, PathCallback callback, int maxSize)
  {
    this.listener = listener;
    this.url = url;
    this.proxy = proxy;
    this.requestHeaders = requestHeaders;
    this.destination = destination;
    this.callback = callback;
    this.maxSize = maxSize;
  }

  @Override
  public final void run()
  {
    InputStream inputStream = null;
    DataOutputStream outputStream = null;

    if (this.listener != null)
    {
      this.listener.logText(StringTable9.strings[224]);
      this.listener.logWarning(StringTable9.strings[225]);
    }

    try
    {
      byte[] readBuffer = new byte[4096];
      URL originalBytes = new URL(this.url);
      URLConnection urlConnection = originalBytes.openConnection(this.proxy);
      float totalBytes = 0.0F;
      // Header progress is measured against the header count, so four headers report 25, 50, 75
      // and 100; an empty map never enters the loop, so there is no division by zero.
      float totalSize = (float)this.requestHeaders.entrySet().size();
      Iterator bytesRead = this.requestHeaders.entrySet().iterator();

      while (bytesRead.hasNext())
      {
        Map.Entry buffer = (Map.Entry)bytesRead.next();
        // Headers must be set before getInputStream connects, because URLConnection rejects
        // request properties once it is connected.
        urlConnection.setRequestProperty((String)buffer.getKey(), (String)buffer.getValue());

        if (this.listener != null)
        {
          ++totalBytes;
          int contentLength = (int)(totalBytes / totalSize * 100.0F);
          this.listener.logCount(contentLength);
        }
      }

      // The same counter is reused to hold the number of body bytes received.
      totalBytes = 0.0F;
      inputStream = urlConnection.getInputStream();
      // getContentLength gives -1 when the server sends no length, so an existing file can then
      // never match and the advertised-size check never trips.
      float contentSize = (float)urlConnection.getContentLength();
      int expectedLength = urlConnection.getContentLength();

      if (this.listener != null)
      {
        // The length is divided by 1000 twice, so 2,500,000 bytes is logged as 2.5.
        this.listener.logWarning(String.format(StringTable9.strings[226], new Object[] {Float.valueOf(contentSize / 1000.0F / 1000.0F)}));
      }

      if (this.destination.exists())
      {
        long existingLength = this.destination.length();

        // An existing file of the expected size is reused as is.
        if (existingLength == (long)expectedLength)
        {
          this.callback.onFile(this.destination);

          if (this.listener != null)
          {
            this.listener.flush();
          }

          return;
        }

        HttpUtils.getLogger().warn(ConstantStrings.stringPool[387] + this.destination + StringTable9.strings[227] + expectedLength + StringTable9.strings[228] + existingLength + StringTable7.strings[794]);
        this.destination.delete();
      }
      else if (this.destination.getParentFile() != null)
      {
        this.destination.getParentFile().mkdirs();
      }

      // The output file is opened, creating it empty, before the advertised-size check runs.
      outputStream = new DataOutputStream(new FileOutputStream(this.destination));

      if (this.maxSize > 0 && contentSize > (float)this.maxSize)
      {
        if (this.listener != null)
        {
          this.listener.flush();
        }

        throw new IOException(StringTable9.strings[229] + contentSize + StringTable9.strings[230] + this.maxSize + LiteralStrings.strings[56]);
      }

      int readCount;

      while ((readCount = inputStream.read(readBuffer)) >= 0)
      {
        totalBytes += (float)readCount;

        if (this.listener != null)
        {
          // With a content length of 2,000,000, the first 500,000 bytes report 25.
          int percent = (int)(totalBytes / contentSize * 100.0F);
          this.listener.logCount(percent);
        }

        // With maxSize 1,000,000, a chunk that brings the total to 1,003,000 throws before that
        // chunk is written.
        if (this.maxSize > 0 && totalBytes > (float)this.maxSize)
        {
          if (this.listener != null)
          {
            this.listener.flush();
          }

          throw new IOException(StringTable9.strings[231] + totalBytes + StringTable9.strings[232] + this.maxSize + LiteralStrings.strings[56]);
        }

        outputStream.write(readBuffer, 0, readCount);
      }

      this.callback.onFile(this.destination);

      if (this.listener != null)
      {
        this.listener.flush();
      }

      // The finally block still closes both streams after this return.
      return;
    }
    catch (Throwable error)
    {
      // Every failure, including an exceeded size limit, is only printed; run returns normally and
      // the callback is not called.
      error.printStackTrace();
    }
    finally
    {
      // Each stream is closed in its own try block, so a failure closing the input still lets the
      // output be closed.
      try
      {
        if (inputStream != null)
        {
          inputStream.close();
        }
      }
      catch (IOException ignored)
      {
        ;
      }

      try
      {
        if (outputStream != null)
        {
          outputStream.close();
        }
      }
      catch (IOException ignored)
      {
        ;
      }
    }
  }
}
