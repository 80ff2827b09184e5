// Stands in for constraintlayout's ViewSpline under its shrunk name, the curve a key frame adds
// its values to.
package q;

public class d_2 {
}
