// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

public class Type
{
  Type( String typeName ) { this.typeName = typeName; }

  public String getTypeName() { return typeName; }

  private final String typeName;
}
