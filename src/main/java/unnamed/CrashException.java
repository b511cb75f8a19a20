/*
 * An IOException holding a list of NameList sections plus a description. Index 0 is the open
 * section: setDetail adds parts to it, and addSection labels it and then pushes a new section in
 * front. The constructor's section therefore ends up last, and getMessage renders only that last
 * section.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class CrashException extends IOException {
	private List sections = Lists.newArrayList();
	private String description;

	public final void setDetail(String s) {
		((NameList)sections.get(0)).addPart(s);
	}

	/**
	 * The label goes on the section just filled, not on the new one inserted at index 0.
	 */
	public final void addSection(String s) {
		((NameList)sections.get(0)).label = s;
		sections.add(0, new NameList((CrashReporter)null));
	}

	@Override
	public final String getMessage() {
		return ConstantStrings.stringPool[581] + sections.get(sections.size() - 1).toString() + LangStrings.strings[386] + description;
	}

	public CrashException(String description) {
		sections.add(new NameList((CrashReporter)null));
		this.description = description;
	}

	/**
	 * Returns an existing CrashException as is. A missing file gets a fixed message, and the
	 * cause is kept.
	 */
	public static CrashException wrap(Exception e) {
		if (e instanceof CrashException)
			return (CrashException) e;
		String message = e.getMessage();
		if (e instanceof FileNotFoundException)
			message = ConstantStrings.stringPool[582];
		return new CrashException(message, e);
	}

	public CrashException(String s, Throwable t) {
		super(t);
		sections.add(new NameList((CrashReporter)null));
		description = s;
	}
}
