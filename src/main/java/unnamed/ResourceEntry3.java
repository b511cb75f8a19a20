/*
 * Reads and writes CompoundTag trees as a one-byte type id, a UTF name and the tag's own body. It
 * also holds one resource entry that loadFromXml fills from an XML document. Each write path ends
 * in writeTag and each read path ends in readRoot. writeTo, toBytes, readFrom and fromBytes wrap
 * the data in gzip, while saveFile, writeFile and readFile use raw bytes, so data must be read
 * back through the matching kind of path. After an XML load, a set flagged field triggers one
 * persist, which fetches from sourceUrl.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ResourceEntry3 {
   /**
    * Source of the XML that loadFromXml parses; getFilePath returns this field.
    */
   private String url;
   /**
    * Returned by getCategory, not getFilePath.
    */
   private String filePath;
   private String description;
   private LocalDateTime date;
   private String label;
   private String version;
   private String name;
   private String category;
   private String author;
   /**
    * Written by setFlagged and read by isEnabled and isLoaded; it is separate from the public
    * flagged field.
    */
   private boolean flaggedState;
   /**
    * Returned by getOwner; loadFromXml moves it into parent when its path does not match the
    * loaded version.
    */
   public ResourceLocation selected;
   public ResourceLocation parent;
   /**
    * When true at the end of loadFromXml, it is cleared and persist runs once.
    */
   public boolean flagged;
   private BaseTask owner;
   private int index;
   private String sourceUrl;
   private ResourceSlot slot;

   /**
    * Writes to a sibling temporary file first, so a failed write leaves the existing target in
    * place; the target is only replaced after the write completes.
    */
   public static void saveFile(CompoundTag root, File file) throws IOException {
      File tempFile = new File(file.getAbsolutePath() + StringTable9.strings[498]);
      if (tempFile.exists()) {
         tempFile.delete();
      }

      // Uncompressed, so a file saved here must be read with readFile, not readFrom.
      writeFile(root, tempFile);
      if (file.exists()) {
         file.delete();
      }

      // File.delete can fail without throwing, so existence is checked again before the rename.
      if (file.exists()) {
         throw new IOException(StringTable9.strings[499] + file);
      } else {
         tempFile.renameTo(file);
      }
   }

   public static void writeTo(CompoundTag root, OutputStream stream) throws IOException {
      // Closing in finally flushes the buffer and writes the gzip trailer; it also closes the
      // caller's stream.
      DataOutputStream output = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));

      try {
         writeTag(root, output);
         return;
      } finally {
         output.close();
      }
   }

   public static void write(CompoundTag root, OutputStream stream) throws IOException {
      writeTo(root, stream);
   }

   public static void writeNbt(CompoundTag root, OutputStream stream) throws IOException {
      writeTo(root, stream);
   }

   /**
    * Uncompressed, unlike the stream overloads above.
    */
   public static void write(Tag tag, DataOutput output) throws IOException {
      writeTag(tag, output);
   }

   public static CompoundTag read(InputStream stream) throws IOException {
      return readFrom(stream);
   }

   public static CompoundTag readNbt(InputStream stream) throws IOException {
      return readFrom(stream);
   }

   /**
    * Reads uncompressed data with the caller's counter.
    */
   public static CompoundTag load(DataInput input, BitCounter counter) {
      return readRoot(input, counter);
   }

   // the same, under the name the chunk loader reads a stored chunk by
   public static CompoundTag readTag(DataInput input, BitCounter counter) {
      return readRoot(input, counter);
   }

   public static CompoundTag readFrom(InputStream stream) throws IOException {
      // Closing this chain also closes the caller's stream; the root is read with
      // BitCounter.EMPTY.
      DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));

      CompoundTag result;
      try {
         result = readRoot(input, BitCounter.EMPTY);
      } finally {
         input.close();
      }

      return result;
   }

   private static void writeFile(CompoundTag root, File file) throws IOException {
      // No gzip and no buffer; each write goes straight to the file.
      DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));

      try {
         writeTag(root, dataOutputStream);
         return;
      } finally {
         dataOutputStream.close();
      }
   }

   public static byte[] toBytes(CompoundTag root) {
      try {
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         DataOutputStream output = new DataOutputStream(new GZIPOutputStream(byteArrayOutputStream));

         try {
            writeTag(root, output);
         } finally {
            // The stream must be closed before toByteArray, or the gzip trailer would be missing
            // from the returned bytes.
            output.close();
         }

         return byteArrayOutputStream.toByteArray();
      } catch (Throwable thrown) {
         // Checked IOExceptions leave as they are, without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public static CompoundTag fromBytes(byte[] data, BitCounter counter) {
      try {
         // Inverse of toBytes; the input must be gzip data.
         DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));

         CompoundTag result;
         try {
            result = readRoot(input, counter);
         } finally {
            input.close();
         }

         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static Tag readTag(DataInput input, int index, BitCounter counter) throws IOException {
      // Id 0 marks an end tag, which is written without a name, so no name is read for it.
      byte typeId = input.readByte();
      if (typeId == 0) {
         return new EndTag();
      } else {
         // The name is read and discarded; only the body is kept.
         input.readUTF();
         Tag tag = Tag.createTag(typeId);

         try {
            // The body is read with 0 as the second argument, whatever index was passed in.
            tag.read(input, 0, counter);
            return tag;
         } catch (IOException e) {
            String title = LangStrings.strings[1008];
            CrashReport report = CrashReport.report(e, title);
            CrashReportSection section = report.addEntry(LangStrings.strings[1009], 1);
            section.addDetail(LangStrings.strings[1007], StringTable9.strings[501]);
            section.addDetail(LangStrings.strings[1010], typeId);
            // A failed body read becomes a crash report that records the type id.
            throw new ReportedException(report);
         }
      }
   }

   public static void writeTag(Tag tag, DataOutput output) throws IOException {
      output.writeByte(tag.getId());
      if (tag.getId() != 0) {
         // The name is always the same table string, and readTag discards it on read. An end tag
         // (id 0) is written as a single byte.
         output.writeUTF(LiteralStrings.strings[139]);
         tag.write(output);
      }
   }

   public static CompoundTag readFile(File file, BitCounter counter) throws IOException {
      // A missing file gives null rather than an exception, so callers must check for it.
      if (!file.exists()) {
         return null;
      } else {
         DataInputStream input = new DataInputStream(new FileInputStream(file));

         CompoundTag result;
         try {
            result = readRoot(input, counter);
         } finally {
            input.close();
         }

         return result;
      }
   }

   public ResourceEntry3() {
   }

   public static CompoundTag readRoot(DataInput input, BitCounter counter) {
      try {
         Tag tag = readTag(input, 0, counter);
         // An end tag or any non-compound root is rejected.
         if (tag instanceof CompoundTag) {
            return (CompoundTag)tag;
         } else {
            throw new IOException(StringTable9.strings[500]);
         }
      } catch (Throwable thrown) {
         // Rethrows unchecked, so callers without a throws clause still propagate IOException.
         throw sneakyThrow(thrown);
      }
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public String getLabel() {
      return this.label;
   }

   @Override
   public String toString() {
      // Several getters return fields other than the ones their names suggest; for example,
      // getFilePath gives url and getIndex gives description.
      return StringTable6.strings[256] + this.getSourceUrl() + StringTable6.strings[257] + this.getFilePath() + StringTable6.strings[258] + this.getDescriptionValue() + StringTable6.strings[259] + this.getAuthor() + LangStrings.strings[825] + this.getCategory() + StringTable6.strings[260] + this.isEnabled() + StringTable6.strings[261] + this.getDate() + StringTable6.strings[262] + this.getVersion() + StringTable6.strings[263] + this.getName() + StringTable6.strings[264] + this.getLabel() + StringTable6.strings[265] + this.getIndex() + StringTable6.strings[266] + this.getLabelValue() + StringTable6.strings[267] + this.getOwner() + StringTable6.strings[268] + this.getParent() + StringTable6.strings[269] + this.isFlagged() + LiteralStrings.strings[56];
   }

   public ResourceLocation getParent() {
      return this.parent;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   /**
    * Returns the trimmed text of the first child node of the first element named s. A missing
    * element or an empty element throws inside the try block, and the result then falls back to
    * the same table string the constructor uses as its default.
    */
   private static String getChildText(Element element, String s) {
      String text = null;

      try {
         NodeList elements = element.getElementsByTagName(s);
         Element child = (Element)elements.item(0);
         NodeList childNodes = child.getChildNodes();
         text = childNodes.item(0).getNodeValue().trim();
      } catch (Exception e) {
         text = LiteralStrings.strings[139];
      }

      return text;
   }

   public void persist() {
      // Reads one line from sourceUrl and starts loading from it.
      RemoteDataFetcher.startLoading(RemoteDataFetcher.readUrlLine(this.sourceUrl));
   }

   public String getSourceUrl() {
      return this.sourceUrl;
   }

   public LocalDateTime getDate() {
      return this.date;
   }

   public boolean isFlagged() {
      return this.flagged;
   }

   public void loadFromXml() {
      try {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         // Keep external entities and DTDs from being resolved
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
         DocumentBuilder builder = factory.newDocumentBuilder();
         // Parses the document at url, the value getFilePath returns.
         Document document = builder.parse(this.getFilePath());
         NodeList entries = document.getElementsByTagName(StringTable6.strings[249]);

         // Each matching element overwrites the same fields, so the last entry in the document
         // wins.
         for(int i = 0; i < entries.getLength(); ++i) {
            Node node = entries.item(i);
            Element element = (Element)node;
            this.setVersion(getChildText(element, ConstantStrings.stringPool[363]));
            this.setName(getChildText(element, StringTable6.strings[250]));
            this.setLabel(getChildText(element, StringTable6.strings[251]));
            this.setDescription(getChildText(element, StringTable6.strings[252]));
            // Non-numeric text throws NumberFormatException, which the outer catch takes, so the
            // rest of this entry and any later entries are skipped.
            this.setIndex(Integer.parseInt(getChildText(element, LangStrings.strings[612])));
            String dateText = getChildText(element, StringTable6.strings[253]);
            SimpleDateFormat format = new SimpleDateFormat(StringTable6.strings[254]);
            format.setTimeZone(TimeZone.getTimeZone(StringTable6.strings[255]));
            // Runs after setVersion, so the comparison uses the version just loaded: if selected's
            // path is not the table prefix followed by that version, selected becomes parent and
            // is cleared.
            if (this.selected != null) {
               String expectedPath = StringConstants3.stringTable[717] + this.getVersion();
               ResourceLocation current = this.selected;
               if (!expectedPath.equals(current.path)) {
                  this.parent = this.selected;
                  this.selected = null;
               }
            }

            try {
               // A bad date only skips the date, and the previous value stays.
               this.setDate(LocalDateTime.ofInstant(format.parse(dateText).toInstant(), ZoneId.systemDefault()));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Runs even when parsing failed; clearing flagged first means a second load does not fetch
      // again.
      if (this.flagged) {
         this.flagged = false;
         this.persist();
      }

   }

   public void setLabel(String label) {
      this.label = label;
   }

   public String getAuthor() {
      return this.author;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public void setFlagged(boolean flagged) {
      // Sets flaggedState, not flagged, so it does not affect the persist in loadFromXml.
      this.flaggedState = flagged;
   }

   public void setDate(LocalDateTime date) {
      this.date = date;
   }

   public ResourceLocation getOwner() {
      return this.selected;
   }

   public String getFilePath() {
      return this.url;
   }

   public ResourceEntry3(String filePath, String author, String category, String url, String sourceUrl) {
      // description and name start as the same default string that getChildText falls back to.
      this.description = LiteralStrings.strings[139];
      // The name is empty until the station's feed is read (the list draws no cover until then).
      this.name = LiteralStrings.strings[139];
      this.filePath = filePath;
      this.author = author;
      this.category = category;
      // The url argument is the XML source; the filePath argument is only returned by getCategory.
      this.url = url;
      this.sourceUrl = sourceUrl;
   }

   public String getDescriptionValue() {
      // Returns category.
      return this.category;
   }

   public String getIndex() {
      // Returns description as a String.
      return this.description;
   }

   public String getCategory() {
      // Returns filePath.
      return this.filePath;
   }

   public int getLabelValue() {
      // Returns the numeric index that loadFromXml parses.
      return this.index;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public String getVersion() {
      return this.version;
   }

   // the version that names the cover texture, and persist, under the names that the list reads
   public String getId() {
      return this.getVersion();
   }

   public void start() {
      // Same as persist: fetches from sourceUrl.
      this.persist();
   }

   public boolean isEnabled() {
      return this.flaggedState;
   }

   // the checked state and the name, under the names that the list's filter and sort read
   public boolean isLoaded() {
      return this.isEnabled();
   }

   public String getAlternateName() {
      return this.getName();
   }

   // Rethrows any throwable, checked or not, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
