/*
 * Mutable builder for SelectionParameters: the fields hold constraints and preferences that
 * build() passes to the SelectionParameters constructor. The no-argument constructor sets the
 * limits and empty lists, and copyFrom reloads every field from built parameters. The
 * disabled-group set and the override map are copied there, so later edits here do not change the
 * source.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ParametersBuilder
{
	public int maxAudioBitrate;
	public ImmutableList preferredAudioLanguages;
	public int minBitrate;
	public int minWidth;
	public int minFrameRate;
	public int maxChannels;
	public boolean flagB;
	public HashMap trackOverrides;
	public boolean flagA;
	public boolean flagC;
	public int maxFrameRate;
	public ImmutableList excludedRoles;
	public int maxHeight;
	public int minHeight;
	public int maxWidth;
	public ImmutableList disabledTypes;
	public int maxBitrate;
	public HashSet disabledTrackGroups;
	public ImmutableList preferredTextLanguages;
	public ImmutableList preferredMimeTypes;
	public SelectionOverrides overrides;
	public ParametersBuilder()
	{
		// Maximum limits start at Integer.MAX_VALUE, meaning unbounded, and minWidth and minHeight
		// stay 0.
		this.maxWidth = Integer.MAX_VALUE;
		this.maxHeight = Integer.MAX_VALUE;
		this.maxFrameRate = Integer.MAX_VALUE;
		this.maxBitrate = Integer.MAX_VALUE;
		this.minFrameRate = Integer.MAX_VALUE;
		this.minBitrate = Integer.MAX_VALUE;
		this.flagA = true;
		this.flagB = true;
		this.preferredAudioLanguages = ImmutableList.of();
		this.preferredTextLanguages = ImmutableList.of();
		this.preferredMimeTypes = ImmutableList.of();
		this.maxChannels = Integer.MAX_VALUE;
		this.maxAudioBitrate = Integer.MAX_VALUE;
		this.excludedRoles = ImmutableList.of();
		this.overrides = SelectionOverrides.DEFAULT;
		this.disabledTypes = ImmutableList.of();
		this.flagC = true;
		this.trackOverrides = new HashMap<>();
		this.disabledTrackGroups = new HashSet<>();
	}
	
	public SelectionParameters build()
	{
		return new SelectionParameters(this);
	}
	
	public void removeOverridesForGroup(int index)
	{
		// Removing through the iterator avoids a ConcurrentModificationException while scanning
		// the map's values.
		Iterator iterator = this.trackOverrides.values().iterator();

		while (iterator.hasNext())
		{
			TrackOverride ov = (TrackOverride)iterator.next();
			// Matches on the override's group type, not on a map key, so every override with that
			// type is dropped.
			if (ov.group.type == index)
			{
				iterator.remove();
			}
		}
	}
	
	public final void copyFrom(SelectionParameters from)
	{
		this.maxWidth = from.maxWidth;
		this.maxHeight = from.maxHeight;
		this.maxFrameRate = from.maxFrameRate;
		this.maxBitrate = from.maxBitrate;
		this.minWidth = from.minWidth;
		this.minHeight = from.minHeight;
		this.minFrameRate = from.minFrameRate;
		this.minBitrate = from.minBitrate;
		this.flagA = from.flagA;
		this.flagB = from.flagB;
		this.preferredAudioLanguages = from.preferredAudioLanguages;
		this.preferredTextLanguages = from.preferredTextLanguages;
		this.preferredMimeTypes = from.preferredMimeTypes;
		this.maxChannels = from.maxChannels;
		this.maxAudioBitrate = from.maxAudioBitrate;
		this.excludedRoles = from.excludedRoles;
		this.overrides = from.overrides;
		this.disabledTypes = from.disabledTypes;
		this.flagC = from.flagC;
		// The lists are shared as they are, while the set and the map get new containers so edits
		// here stay local.
		this.disabledTrackGroups = new HashSet<>(from.disabledTrackGroups);
		this.trackOverrides = new HashMap<>(from.trackOverrides);
	}
	
	public ParametersBuilder setMaxSize(int width, int height)
	{
		this.maxWidth = width;
		this.maxHeight = height;
		// Returns this so calls can be chained before build().
		return this;
	}
	
	public void removeDisabledTrack(int index)
	{
		// Does nothing if the index is not in the set.
		this.disabledTrackGroups.remove(Integer.valueOf(index));
	}

	/**
	 * Leaves every field at Java defaults, including null collections, which the remove methods
	 * would dereference.
	 */
	public ParametersBuilder(int i)
	{
	}
}
