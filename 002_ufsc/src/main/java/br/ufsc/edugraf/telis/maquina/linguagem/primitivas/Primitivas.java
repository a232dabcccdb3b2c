/*
 * Supplies built-in TELIS operations that need no user-defined module. These are type tests on
 * words, matching, a call to the execution context's JavaScript runner, the current date and time
 * as integer lists, and size queries. The methods keep no state and are reached through the shared
 * final instance. The date and time methods read the system clock on each call.
 */
package br.ufsc.edugraf.telis.maquina.linguagem.primitivas;

import br.ufsc.edugraf.telis.maquina.Escopo;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.MetodoTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * As primitivas TELIS, ao serem chamadas, executam algum tipo de ação sem que
 * seja necessária a definição de um módulo (livro).
 */
public class Primitivas {

  public static final Primitivas instancia = new Primitivas();

  public boolean casar(Palavra a, Palavra b) throws MetodoTelis, ExcecaoEmTelis {
    // The operand order is swapped: the second word's combinar receives the first.
    return (b.combinar(a));
  }

  public boolean éImagem(Palavra e) throws MetodoTelis {
    return (e instanceof Imagem);
  }

  public boolean éLista(Palavra e) throws MetodoTelis {
    return (e instanceof Lista);
  }

  public boolean éNúmero(Palavra e) throws MetodoTelis {
    // A Numero whose value is NaN is rejected, e.g. one built from POTENCIA's 0^0 result.
    return (e instanceof Numero && !Double.isNaN(((Numero) e).obterValor()));
  }
  
  public boolean éTexto(Palavra e) throws MetodoTelis {
    return (e instanceof Texto);
  }
  
  public void arroba(Escopo escopo, Palavra e) throws MetodoTelis, ExcecaoEmTelis {
    // TODO: ainda a implementar: como fazê-lo?
  }

  public String js(Escopo escopo, String e) throws MetodoTelis, ExcecaoEmTelis {
    try {
      // Needs escopo.executor to be set; runtime failures from the script call are rethrown as
      // ExcecaoEmTelis with their message, so TELIS code sees them as language errors.
      return escopo.executor.obterContexto().executarJS(e);
    } catch (RuntimeException re) {
      throw new ExcecaoEmTelis(this, re.getMessage());
    }
  }

  public Lista obterData() throws MetodoTelis, ExcecaoEmTelis {
    GregorianCalendar cal = new GregorianCalendar();
    // Formats the date as year, month and day separated by spaces, then splits it;
    // SimpleDateFormat months run 1 to 12, unlike Calendar.MONTH.
    StringTokenizer date = new StringTokenizer(new SimpleDateFormat("yyyy MM dd").format(cal.getTime()), " ");
    ListaManipulavel l = new ListaManipulavel();
    // Parsing drops leading zeros, so a month formatted as 03 is stored as 3; the list order is
    // year, month, day.
    l.adicionar(Integer.parseInt(date.nextToken()));
    l.adicionar(Integer.parseInt(date.nextToken()));
    l.adicionar(Integer.parseInt(date.nextToken()));
    return l;
  }

  public Lista obterHora() throws MetodoTelis, ExcecaoEmTelis {
    GregorianCalendar cal = new GregorianCalendar();
    // HOUR_OF_DAY is the 24-hour field, 0 to 23.
    return new ListaManipulavel().adicionar(cal.get(GregorianCalendar.HOUR_OF_DAY)).adicionar(cal.get(GregorianCalendar.MINUTE)).adicionar(cal.get(GregorianCalendar.SECOND));
  }

  public long obterMilisegundos() throws MetodoTelis, ExcecaoEmTelis {
    // Milliseconds since the Unix epoch, from the system clock.
    return System.currentTimeMillis();
  }

  public Lista obterTamanho(Imagem e) throws MetodoTelis, ExcecaoEmTelis {
    // Width comes before height, as in obterDimensões.
    return new ListaManipulavel().adicionar(e.obterLargura()).adicionar(e.obterAltura());
  }

  public int obterTamanho(Lista e) throws MetodoTelis, ExcecaoEmTelis {
    return e.tamanho();
  }

  public int obterTamanho(Numero e) throws MetodoTelis, ExcecaoEmTelis {
    // Counts the characters of the number's string form, not its magnitude.
    return e.toString().length();
  }

  public int obterTamanho(String e) throws MetodoTelis, ExcecaoEmTelis {
    // Counts UTF-16 code units, so a character outside the Basic Multilingual Plane counts as two.
    return e.length();
  }

}
