package com.lorsario.mlb.derekjeter.js;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;

/**
 * Each instance stands for one function of the script, picked by _id, and every switch below must
 * agree on the same id. Ids 1 to 7 are nested functions; any other id, such as 0, falls to the
 * defaults and describes the top-level script.
 */
public class home extends NativeFunction implements Script {
        // Selects which compiled function of the script this instance stands for
        private int _id;

        @Override
        public String getFunctionName() {
                // Ids 2, 4, 5 and 6 are anonymous functions and report an empty name, as does any
                // id not listed.
                switch (_id) {
                        case 1: {
                                return "setGrid";
                                }
                        case 2: {
                                return "";
                                }
                        case 3: {
                                return "menuClick";
                                }
                        case 4: {
                                return "";
                                }
                        case 5: {
                                return "";
                                }
                        case 6: {
                                return "";
                                }
                        case 7: {
                                return "launchSplashScreen";
                                }
                }
                return "";
        }

        @Override
        public int getLanguageVersion() {
                // 0 matches Rhino's Context.VERSION_DEFAULT.
                return 0;
        }

        @Override
        public int getParamAndVarCount() {
                // Each count covers parameters plus local variables and sets the index range of
                // getParamOrVarName. The top-level default of 17 spans indices 0 to 16, which name
                // its variables and the functions declared in it.
                switch (_id) {
                        case 1: {
                                return 13;
                                }
                        case 2: {
                                return 1;
                                }
                        case 3: {
                                return 6;
                                }
                        case 4: {
                                return 0;
                                }
                        case 5: {
                                return 2;
                                }
                        case 6: {
                                return 1;
                                }
                        case 7: {
                                return 1;
                                }
                }
                return 17;
        }

        @Override
        public int getParamCount() {
                // Parameters come first in the index order. For id 1, indices 0 to 4 are
                // parameters and 5 to 12 are locals, for 13 in all.
                switch (_id) {
                        case 1: {
                                return 5;
                                }
                        case 2: {
                                return 1;
                                }
                        case 3: {
                                return 1;
                                }
                        case 4: {
                                return 0;
                                }
                        case 5: {
                                return 1;
                                }
                        case 6: {
                                return 1;
                                }
                        case 7: {
                                return 0;
                                }
                }
                return 0;
        }

        @Override
        public boolean getParamOrVarConst(int index) {
                // No parameter or variable of any function is constant, so every id and index
                // gives false.
                switch (_id) {
                        case 2:
                        case 4:
                        case 6:
                        case 7: {
                                return false;
                        }
                        case 1: {
                                return false;
                        }
                        case 3: {
                                return false;
                        }
                        case 5: {
                                return false;
                        }
                }
                return false;
        }

        @Override
        public String getParamOrVarName(int index) {
                switch (_id) {
                        case 2: {
                                // Ids 2 and 6 have one slot, so any index gives "e".
                                return "e";
                                }
                        case 4: {
                                // Id 4 has no parameters or variables, so no index is valid and
                                // null is returned.
                                return null;
                                }
                        case 6: {
                                return "e";
                                }
                        case 7: {
                                return "startupWin";
                                }
                        case 1: {
                                // Index 0 falls to the default, so "items" is the first parameter,
                                // followed by gridWidth, hPad, vTop and vPad.
                                switch (index) {
                                        case 1: return "gridWidth";
                                        case 2: return "hPad";
                                        case 3: return "vTop";
                                        case 4: return "vPad";
                                        case 5: return "numItems";
                                        case 6: return "itemWidth";
                                        case 7: return "itemHeight";
                                        case 8: return "rowSpace";
                                        case 9: return "numCols";
                                        case 10: return "colSpace";
                                        case 11: return "numRows";
                                        case 12: return "iCounter";
                                        default: return "items";
                                }
                                }
                        case 3: {
                                // Index 0 gives "mytitle", the only parameter; indices 1 to 5 are
                                // locals.
                                switch (index) {
                                        case 1: return "t_right";
                                        case 2: return "t_normal";
                                        case 3: return "in_from_right";
                                        case 4: return "out_to_right";
                                        case 5: return "newWin";
                                        default: return "mytitle";
                                }
                                }
                        case 5: {
                                // Index 0 gives the parameter "e"; index 1 gives the local
                                // "dialog".
                                switch (index) {
                                        case 1: return "dialog";
                                        default: return "e";
                                }
                                }
                        default: {
                                // Index 0 and any index above 16 give "setGrid".
                                switch (index) {
                                        case 1: return "homeWin";
                                        case 2: return "titleHeight";
                                        case 3: return "pageTitle";
                                        case 4: return "label";
                                        case 5: return "menuPad";
                                        case 6: return "menuView";
                                        case 7: return "menuViewBG";
                                        case 8: return "buttonViews";
                                        case 9: return "n";
                                        case 10: return "i";
                                        case 11: return "bView";
                                        case 12: return "b";
                                        case 13: return "bText";
                                        case 14: return "menuClick";
                                        case 15: return "aboutUs";
                                        case 16: return "launchSplashScreen";
                                        default: return "setGrid";
                                }
                        }
                }
        }
}
