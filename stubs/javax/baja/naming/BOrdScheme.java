// Stand-in for the javax.baja framework (see README): an ord scheme. Two are built in, "file" (a path in
// the file system) and "classpath" (a resource on the class path); others are registered as
// META-INF/services/javax.baja.naming.BOrdScheme entries.
package javax.baja.naming;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import javax.baja.file.BIFile;
import javax.baja.sys.BObject;

public abstract class BOrdScheme extends BObject
{
  private static Map<String, BOrdScheme> schemes;

  private final String id;

  protected BOrdScheme(String id) { this.id = id; }

  public abstract OrdTarget resolve(OrdTarget base, OrdQuery query) throws SyntaxException, UnresolvedException;

  static synchronized BOrdScheme lookup(String id)
  {
    if (schemes == null)
    {
      schemes = new HashMap<>();
      for (BOrdScheme s : new BOrdScheme[] { new FileScheme("file"), new FileScheme("classpath") }) schemes.put(s.id, s);
      for (BOrdScheme s : ServiceLoader.load(BOrdScheme.class)) schemes.put(s.id, s);
    }
    BOrdScheme scheme = schemes.get(id);
    if (scheme == null) throw new UnresolvedException("Unknown ord scheme: " + id);
    return scheme;
  }

  private static final class FileScheme extends BOrdScheme
  {
    FileScheme(String id) { super(id); }

    public OrdTarget resolve(OrdTarget base, OrdQuery query)
    {
      String path = query.getBody();
      try
      {
        URL url = super.id.equals("file")
          ? (new File(path).isFile() ? new File(path).toURI().toURL() : null)
          : Thread.currentThread().getContextClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
        if (url == null) throw new UnresolvedException("No such file: " + path);
        return new OrdTarget(base, new UrlFile(url));
      }
      catch (IOException e)
      {
        throw new UnresolvedException(e.toString());
      }
    }
  }

  private static final class UrlFile extends BObject implements BIFile
  {
    private final URL url;

    UrlFile(URL url) { this.url = url; }

    public InputStream getInputStream() throws IOException { return url.openStream(); }
  }
}
