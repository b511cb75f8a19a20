/*
 * Measures nested timing sections. startSection appends a name to a separator-joined path and
 * pushes that path and its start time. endSection pops them, adds the elapsed nanoseconds to that
 * path's running total, and restores the parent path. Sections are only collected while both
 * sampling and recording are true, and starts and ends must nest. getTimingData reports one path's
 * direct children as percentages and slowly decays all totals. Independently, startSection
 * measures two pairs of named marks into lastRootNanos and lastSectionNanos when the profiling
 * option is on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Profiler{
	private static Logger logger = LogManager.getLogger();

	/** Clear collected timings and the section stack */
	public final void reset() {
		this.timings.clear();
		this.currentPath = LiteralStrings.strings[139];
		this.sectionStack.clear();
		// Sampling is re-read from enabled, so a reset resumes collection whenever enabled is set.
		this.sampling = this.enabled;
	}

	/** Retrieve name of the current active profiling section */
	public final String getCurrentSection() {
		// The stack holds full joined paths, so this returns the innermost section's whole path,
		// not its bare name.
		return this.sectionStack.size() == 0 ? StringTable9.strings[612]
				: (String) this.sectionStack.get(this.sectionStack.size() - 1);
	}

	private String currentPath;
	private Map timings;
	private boolean enabled;
	public boolean recording;
	private long sectionStart;
	public long lastSectionNanos;
	private long rootStart;
	public long lastRootNanos;
	private boolean sampling;
	private List sectionStack;
	private List startTimes;
	private HealthCapEffect config;


	/** Begin profiling a section; must be matched with a call to endSection. */
	public final void startSection(String section) {
		if(Config2.getOptions().profilingEnabled){
			// A start of zero means "not timing": the first mark stamps the start, and the second
			// stores the elapsed time and zeroes the start so the next pair can begin.
			if(this.rootStart == 0 && section.equals(StringConstants3.stringTable[826])) {
				this.rootStart = System.nanoTime();
			}

			if(this.rootStart != 0 && section.equals(StringConstants3.stringTable[827])) {
				this.lastRootNanos = System.nanoTime() - this.rootStart;
				this.rootStart = 0;
			}

			if(this.sectionStart == 0 && section.equals(StringTable9.strings[483])) {
				this.sectionStart = System.nanoTime();
			}

			if(this.sectionStart != 0 && section.equals(StringTable9.strings[485])) {
				this.lastSectionNanos = System.nanoTime() - this.sectionStart;
				this.sectionStart = 0;
			}
		}

		if (this.sampling && this.recording) {
			// For example, current path "a" and section "b" become "a", separator, "b"; at the top
			// level no separator is added.
			if (this.currentPath.length() > 0) { 
				this.currentPath += LiteralStrings.strings[24];
			}

			this.currentPath += section;
			this.sectionStack.add(this.currentPath);
			this.startTimes.add(System.nanoTime());
		}
	}

	public final void push(String section) {
		startSection(section);
	}

	/** End profiling the current section. */
	public final void endSection() {
		if (this.sampling && this.recording) {
			long endTime = System.nanoTime();
			// Requires a matching startSection while recording, otherwise there is no start time
			// to remove.
			long startTime = (Long) this.startTimes.remove(this.startTimes.size() - 1);
			this.sectionStack.remove(this.sectionStack.size() - 1);
			long diff = endTime - startTime;
			// Totals accumulate across repeated runs of the same path until getTimingData decays
			// them.
			if (this.timings.containsKey(this.currentPath)) {
				this.timings.put(this.currentPath, (Long) this.timings.get(this.currentPath) + diff);
			} else {
				this.timings.put(this.currentPath, diff);
			}

			// Warn about sections that took longer than 100 ms
			if (diff > 100000000L) {
				logger.warn(StringTable9.strings[609] + this.currentPath + StringTable9.strings[610] + 
                    (double)diff / 1000000.0D + StringTable9.strings[611]);
			}

			// Falls back to the top-level path once the stack is empty.
			this.currentPath = !this.sectionStack.isEmpty() ? (String) this.sectionStack.get(this.sectionStack.size() - 1)
					: LiteralStrings.strings[139];
		}
	}

	public final void pop() {
		endSection();
	}


	/** Return profiling data for the given section path */
	public final List getTimingData(String someString) {
		// When sampling is off, this returns a single zero-valued entry for the root key.
		this.sampling = this.enabled;
		if(!this.sampling) {
			return new ArrayList(Arrays.asList(new SortedLabel[]{new SortedLabel(LiteralStrings.strings[970], 0, 0)}));
		}
		if(!this.recording){
			return null;
		}

		long rootNanos = this.timings.containsKey(LiteralStrings.strings[970]) ? ((Long) this.timings.get(LiteralStrings.strings[970])).longValue() : 0L;
		// -1 marks a parent with no recorded total, so the children's sum wins below.
		long path = this.timings.containsKey(someString) ? ((Long) this.timings.get(someString)).longValue() : -1L;
		List list1 = new ArrayList();
		if (someString.length() > 0) {
			someString += LiteralStrings.strings[24];
		}

		long missing = 0L;
		for (String s6 : (Set<String>) this.timings.keySet()) {
			// Only direct children match: the key extends the prefix and has no further separator
			// after it.
			if (s6.length() > someString.length() && s6.startsWith(someString) && s6.indexOf(LiteralStrings.strings[24],someString.length() + 1) < 0) {
				missing += ((Long)this.timings.get(s6)).longValue();
			}
		}

		// d2 keeps the children's sum; the parent total is raised to at least that sum, and the
		// root total to at least the parent's, keeping percentages at or below 100.
		float d2 = (float)missing;
		if(missing < path){
			missing = path;
		}

		if(rootNanos < missing){
			rootNanos = missing;
		}

		Iterator it2 = this.timings.keySet().iterator();
		while(it2.hasNext()) {
			String s1 = (String)it2.next();
			if (s1.length() > someString.length() && s1.startsWith(someString) && s1.indexOf(LiteralStrings.strings[24],someString.length() + 1) < 0) {
				long val = ((Long)this.timings.get(s1)).longValue();
				// Shares of the parent and of the root; a child of 30 under a parent of 60 and a
				// root of 120 gives 50 and 25.
				double temp1 = ((double)val * 100.0D) / (double)missing;
				double temp2 = ((double)val * 100.0D) / (double)rootNanos;
				String s3 = s1.substring(someString.length());
				list1.add(new SortedLabel(s3, temp1, temp2));
			}
		}

		it2 = this.timings.keySet().iterator();
		while (it2.hasNext()) {
			String s4 = (String)it2.next();
			// Each call shrinks every total by 0.1% with integer truncation, so 1000 becomes 999
			// and old samples fade.
			this.timings.put(s4, (Long) this.timings.get(s4) * 999L / 1000L);
		}

		// Time the parent spent outside its children gets its own entry; a parent of 60 with
		// children summing to 45 yields 25%.
		if(missing > d2) {
			list1.add(new SortedLabel(LangStrings.strings[421], (missing - d2) * 100.0D /(double)missing, (missing - d2) * 100.0D /(double)rootNanos));
		}

		Collections.sort(list1);
		// The parent header is inserted after sorting so it stays first; its label carries the
		// trailing separator when the path is non-empty.
		list1.add(0, new SortedLabel(someString, 100.0D,(double)missing * 100.0D /(double)rootNanos));
		return list1;
	}

	/** End the current subsection and start a new one */
	public final void switchSection(String someString) {
		// Does nothing unless sampling; otherwise it closes the current section and opens a
		// sibling.
		if (this.sampling) {
			this.endSection();
			this.startSection(someString);
		}
	}

	public final void swap(String someString) {
		this.switchSection(someString);
	}

	public final void endStartSection(String someString) {
		this.switchSection(someString);
	}

	public final List getChildren(String someString) {
		return this.getTimingData(someString);
	}

	// the marks that the font renderer and the particle layers make while they are built; the code
	// gives them nothing to record
	public final Tickable counter = () -> {};

	public final void label() {
	}

	/**
	 * Sampling starts enabled, but recording stays false, so no sections are collected until a
	 * caller sets it.
	 */
	public Profiler(){
		this.currentPath = LiteralStrings.strings[139];
		this.timings = new HashMap();
		this.sectionStack = new ArrayList();
		this.startTimes = new ArrayList();
		this.enabled = true;
		this.sampling = this.enabled;
		this.rootStart = 0L;
		this.lastRootNanos = 0L;
		this.sectionStart = 0L;
		this.lastSectionNanos = 0L;
	}
}
