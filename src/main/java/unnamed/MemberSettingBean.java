/*
 * Holds one member-settings entry: its data strings, grid row, rank, type and a derived id.
 * Entries whose first string is forget_password or reset_password start disabled.
 */
package unnamed;

import java.util.Arrays;

public final class MemberSettingBean
{
	public final String[] data;
	public final int row, rank, type, id;
	public boolean enabled = true;

	public MemberSettingBean(String[] data, int row, int rank, int type)
	{
		this.data = data;
		this.row = row;
		this.rank = rank;
		// e.g. row 2, rank 3 gives 2000000 + 20000 + 3 = 2020003.
		id = row * 1000000 + 20000 + rank;
		// data must have at least one non-null element, or construction throws.
		String key = data[0];
		if (key.equals("forget_password") || key.equals("reset_password"))
			enabled = false;
		this.type = type;
	}

	@Override
	public String toString()
	{
		return "MemberSettingBean{" +
			", id=" + id +
			", row=" + row +
			", rank=" + rank +
			", data=" + Arrays.toString(data) +
			'}';
	}
}
