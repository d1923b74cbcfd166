// Stand-in for the javax.baja framework (see README): a file that an ord resolves to.
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;

public interface BIFile
{
  InputStream getInputStream() throws IOException;
}
