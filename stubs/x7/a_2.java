// Stand-in for the "permesso" library's permission checker (R8 short name), which GeoRepoImpl keeps.
package x7;

public class a_2 {
}
