/*
 * Builds a codec string such as dvhe.08.06 from a configuration record. parse skips two bytes and
 * reads profile and level from the next two bytes. It then maps the profile to a four-letter
 * prefix and writes profile and level as two-digit fields.
 */
package unnamed;

public final class DolbyVisionConfig
{
    public final String codecString;

    public DolbyVisionConfig(String codecs)
    {
        codecString = codecs;
    }

    public static DolbyVisionConfig parse(androidx.media3.common.util.ParsableByteArray data)
    {
        String prefix;
        data.skipBytes(2);
        int temp = data.readUnsignedByte();
        /* 7 bits: profile */
        int profile = temp >> 1;
        /* 6 bits: level */
        int level = data.readUnsignedByte();
        // The level's top bit is the low bit of the first byte, and its other five bits are the
        // top bits of the second byte. For bytes 0x10 and 0x30, profile is 8 and level is 6, so
        // parse returns dvhe.08.06.
        level = (level >> 3 & 0x1f) | (temp & 0x1) << 5;
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8)
        {
            prefix = "dvhe";
        }
        else if (profile == 9)
        {
            prefix = "dvav";
        }
        else if (profile == 10)
        {
            prefix = "dav1";
        }
        else
        {
            // Any profile outside 4, 5, 7, 8, 9 and 10 makes parse return null instead of a
            // config.
            return null;
        }

        StringBuilder sb = new StringBuilder(prefix);
        // Values under 10 get a leading zero, so profile 10 with level 13 prints as .10.13.
        if (profile < 10)
        {
            sb.append(".0");
        }
        else
        {
            sb.append(".");
        }
        sb.append(profile);
        if (level < 10)
        {
            sb.append(".0");
        }
        else
        {
            sb.append(".");
        }
        sb.append(level);
        return new DolbyVisionConfig(sb.toString());
    }

    public DolbyVisionConfig()
    {
        this.codecString = null;
    }
}
