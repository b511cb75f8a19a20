/*
 * Builds a display string from an optional label and a list of parts; toString joins the parts
 * with a separator and picks one of four forms depending on whether a label and any parts are
 * present.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class NameList
{

	private List								parts	= Lists.newArrayList();
	public String							label	= null;

	private ForestBiome3						parent;
	private SpriteRenderer2									suffix;
	private ClasspathLoader								loader;

	public NameList()
	{
		super();
	}

	@Override
	public final String toString()
	{
		if(label != null)
		{
			if(!parts.isEmpty())
				return label + LiteralStrings.strings[179] + joinParts();
			else
				return label;
		}
		else
		{
			if(!parts.isEmpty())
				return ConstantStrings.stringPool[159] + joinParts();
			else
				return ConstantStrings.stringPool[160];
		}
	}

	private String joinParts()
	{
		return StringUtils.join(parts, ConstantStrings.stringPool[158]);
	}

	public final void addPart(String string)
	{
		// Inserting at index 0 reverses call order, so adding a and then b joins as b then a.
		parts.add(0, string);
	}

	public NameList(Object object)
	{
		this();
	}
}
