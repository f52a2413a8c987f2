/*
 * Holds many public mutable int fields in an upper and a lower group, plus twelve handler objects
 * that each receive this table and a small index. The int fields have no initializers and start at
 * 0. This class contains no logic that reads or writes them.
 */
package unnamed;

public final class ParamTable
{
    /**
     * In the upper indexed group, letters A to F have suffixes 0 to 2 and letters G to Z only 0
     * and 1, which gives 18 + 40 = 58 fields.
     */
    public int upperA0; public int upperA1; public int upperA2;
    public int upperB0; public int upperB1; public int upperB2;
    public int upperC0; public int upperC1; public int upperC2;
    public int upperD0; public int upperD1; public int upperD2;
    public int upperE0; public int upperE1; public int upperE2;
    public int upperF0; public int upperF1; public int upperF2;
    public int upperG0; public int upperG1;
    public int upperH0; public int upperH1;
    public int upperI0; public int upperI1;
    public int upperJ0; public int upperJ1;
    public int upperK0; public int upperK1;
    public int upperL0; public int upperL1;
    public int upperM0; public int upperM1;
    public int upperN0; public int upperN1;
    public int upperO0; public int upperO1;
    public int upperP0; public int upperP1;
    public int upperQ0; public int upperQ1;
    public int upperR0; public int upperR1;
    public int upperS0; public int upperS1;
    public int upperT0; public int upperT1;
    public int upperU0; public int upperU1;
    public int upperV0; public int upperV1;
    public int upperW0; public int upperW1;
    public int upperX0; public int upperX1;
    public int upperY0; public int upperY1;
    public int upperZ0; public int upperZ1;

    /**
     * One unsuffixed upper field per letter, 26 in total.
     */
    public int upperA;
    public int upperB;
    public int upperC;
    public int upperD;
    public int upperE;
    public int upperF;
    public int upperG;
    public int upperH;
    public int upperI;
    public int upperJ;
    public int upperK;
    public int upperL;
    public int upperM;
    public int upperN;
    public int upperO;
    public int upperP;
    public int upperQ;
    public int upperR;
    public int upperS;
    public int upperT;
    public int upperU;
    public int upperV;
    public int upperW;
    public int upperX;
    public int upperY;
    public int upperZ;



    /**
     * In the lower indexed group every letter A to Z has suffixes 0 to 2, which gives 78 fields,
     * unlike the upper group where G onward stops at suffix 1.
     */
    public int lowerA0; public int lowerA1; public int lowerA2;
    public int lowerB0; public int lowerB1; public int lowerB2;
    public int lowerC0; public int lowerC1; public int lowerC2;
    public int lowerD0; public int lowerD1; public int lowerD2;
    public int lowerE0; public int lowerE1; public int lowerE2;
    public int lowerF0; public int lowerF1; public int lowerF2;
    public int lowerG0; public int lowerG1; public int lowerG2;
    public int lowerH0; public int lowerH1; public int lowerH2;
    public int lowerI0; public int lowerI1; public int lowerI2;
    public int lowerJ0; public int lowerJ1; public int lowerJ2;
    public int lowerK0; public int lowerK1; public int lowerK2;
    public int lowerL0; public int lowerL1; public int lowerL2;
    public int lowerM0; public int lowerM1; public int lowerM2;
    public int lowerN0; public int lowerN1; public int lowerN2;
    public int lowerO0; public int lowerO1; public int lowerO2;
    public int lowerP0; public int lowerP1; public int lowerP2;
    public int lowerQ0; public int lowerQ1; public int lowerQ2;
    public int lowerR0; public int lowerR1; public int lowerR2;
    public int lowerS0; public int lowerS1; public int lowerS2;
    public int lowerT0; public int lowerT1; public int lowerT2;
    public int lowerU0; public int lowerU1; public int lowerU2;
    public int lowerV0; public int lowerV1; public int lowerV2;
    public int lowerW0; public int lowerW1; public int lowerW2;
    public int lowerX0; public int lowerX1; public int lowerX2;
    public int lowerY0; public int lowerY1; public int lowerY2;
    public int lowerZ0; public int lowerZ1; public int lowerZ2;
	
    /**
     * One unsuffixed lower field per letter, 26 in total.
     */
    public int lowerA;
    public int lowerB;
    public int lowerC;
    public int lowerD;
    public int lowerE;
    public int lowerF;
    public int lowerG;
    public int lowerH;
    public int lowerI;
    public int lowerJ;
    public int lowerK;
    public int lowerL;
    public int lowerM;
    public int lowerN;
    public int lowerO;
    public int lowerP;
    public int lowerQ;
    public int lowerR;
    public int lowerS;
    public int lowerT;
    public int lowerU;
    public int lowerV;
    public int lowerW;
    public int lowerX;
    public int lowerY;
    public int lowerZ;
	
    /**
     * Built while the table is still being constructed, with this as the argument. Array positions
     * do not match the index passed in: handlers[10] is ParamTableUpdater with 0, and handlers[11]
     * is ParamTableFilter with 0. There are three ParamTableHandler and three ParamTableUpdater
     * instances, and two each of the other three types.
     */
    public final ParamHandler[] handlers = new ParamHandler[]
    {
        new ParamTableHandler(this, 0), new ParamTableVisitor(this, 0), new ParamTableBinder(this, 0),
        new ParamTableHandler(this, 1), new ParamTableUpdater(this, 1), new ParamTableFilter(this, 1),
        new ParamTableVisitor(this, 1), new ParamTableBinder(this, 1), new ParamTableHandler(this, 2),
        new ParamTableUpdater(this, 2), new ParamTableUpdater(this, 0), new ParamTableFilter(this, 0)
    };
}
