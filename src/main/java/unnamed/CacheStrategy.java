/*
 * Decides whether a load may be cached based on the Glide DataSource it came from. Each of the
 * three shared instances carries a strategyType, and allows maps the source to yes or no under
 * that type's rule.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public final class CacheStrategy
{
	public static final CacheStrategy DISK;
	public static final CacheStrategy DATA;
	public static final CacheStrategy REMOTE;

	static
	{
		DISK = new CacheStrategy(0);
		DATA = new CacheStrategy(1);
		REMOTE = new CacheStrategy(2);
	}

	public final int strategyType;

	public CacheStrategy(int type)
	{
		strategyType = type;
	}

	public boolean allows(DataSource source)
	{
		boolean res;
		switch (strategyType)
		{
			case 0:
			{
				res = false;
				break;
			}
			// Type 1 accepts every source except the disk-data and memory caches. Type 0 refuses
			// every source, and any other type accepts only REMOTE.
			case 1:
			{
				res = source != DataSource.DATA_DISK_CACHE && source != DataSource.MEMORY_CACHE;
				break;
			}
			default:
			{
				res = source == DataSource.REMOTE;
			}
		}
		return res;
	}
}
