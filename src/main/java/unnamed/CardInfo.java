/*
 * Immutable card record of a label, count and index, plus a limit that the three-argument
 * constructor fixes at -1.
 */
package unnamed;

/**
 * 卡片資訊；未指定 limit 時為 -1。
 */
public final class CardInfo {
  public final String label;
  public final int count;
  public final int index;
  public final int limit;

  public CardInfo(String label, int count,int index) {

    this.label = label;
    this.index = index;
    this.count = count;
    this.limit = -1;
  }

  /**
   * Note the argument order: count comes before label here, unlike the three-argument constructor.
   */
  public CardInfo(int count, String label, int index, int limit) {
    this.label = label;
    this.index = index;
    this.count = count;
    this.limit = limit;
  }

}
