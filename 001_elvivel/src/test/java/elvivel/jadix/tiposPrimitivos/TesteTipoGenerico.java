/*
 * JUnit 3 tests for TipoGenerico. Whatever its kind, it reports only éTipoGenerico as true,
 * converts to text as its kind's name, throws with exact messages when converted to a list or
 * number, and equals another instance exactly when the kinds match. setUp gives each test a Texto
 * instance, which several tests replace with the kind they check.
 */
package elvivel.jadix.tiposPrimitivos;

import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;

import junit.framework.TestCase;

public class TesteTipoGenerico extends TestCase {

    private TipoGenerico tipoGenerico;

    protected void setUp() throws Exception {
        tipoGenerico = new TipoGenerico(TipoGenerico.Tipos.Texto);
    }

    /**
     * Even a Texto kind is not itself a text value, so éTexto must be false.
     */
    public void testeÉTextoRetornaFalso() {
        assertFalse(tipoGenerico.éTexto());
    }

    public void testeÉNumeroRetornaFalso() {
        assertFalse(tipoGenerico.éNumero());
    }

    public void testeÉListaRetornaFalso() {
        assertFalse(tipoGenerico.éLista());
    }

    public void testeÉSimboloRetornaFalso() {
        assertFalse(tipoGenerico.éSimbolo());
    }

    public void testeÉTipoGenericoRetornaVerdadeiro() {
        assertTrue(tipoGenerico.éTipoGenerico());
    }

    public void testeComoListaLancaExcecao() {
        try {
            tipoGenerico.comoLista();
            fail("Exceção não lançada.");
        } catch (ExcecaoJadixConversaoNaoPossivel e) {
            // The message must match character for character, including the singular "tipo
            // genérico" used here.
            assertEquals("Não é possível converter tipo genérico em lista.", e.getMessage());
        } catch (Exception e) {
            fail("Exceção errada lançada.");
        }
    }

    /**
     * Reassigning the field replaces the setUp instance for this test only, since setUp runs again
     * before the next one.
     */
    public void testeComoTextoRetornaTextoSeForDoTipoTexto() {
        tipoGenerico = new TipoGenerico(TipoGenerico.Tipos.Texto);
        assertEquals("texto", tipoGenerico.comoTexto());
    }

    public void testeComoTextoRetornaNumeroSeForDoTipoNumero() {
        tipoGenerico = new TipoGenerico(TipoGenerico.Tipos.Numero);
        assertEquals("número", tipoGenerico.comoTexto());
    }

    public void testeComoTextoRetornaListaSeForDoTipoLista() {
        tipoGenerico = new TipoGenerico(TipoGenerico.Tipos.Lista);
        assertEquals("lista", tipoGenerico.comoTexto());
    }

    public void testeComoNumeroLancaExcecao() {
        try {
            tipoGenerico.comoNumero();
            fail("Exceção não lançada.");
        } catch (ExcecaoJadixConversaoNaoPossivel e) {
            // Unlike the list message, this one uses the plural "tipos genéricos"; both texts come
            // straight from TipoGenerico.
            assertEquals("Não é possível converter tipos genéricos em número.", e.getMessage());
        } catch (Exception e) {
            fail("Exceção errada lançada.");
        }
    }

    public void testeToStringRetornaComoTexto() {
        // toString delegates to comoTexto, so for the Texto kind both give "texto".
        assertEquals(tipoGenerico.comoTexto(), tipoGenerico.toString());
    }

    /**
     * Two separate objects of the same kind must be equal, so equality rests on the kind, not on
     * identity.
     */
    public void testarQueInstânciasDoTipoGenericoTextoSãoConsideradasIguais() {
        TipoGenerico umaInstância = new TipoGenerico(TipoGenerico.Tipos.Texto);
        TipoGenerico outraInstância = new TipoGenerico(TipoGenerico.Tipos.Texto);

        assertEquals(umaInstância, outraInstância);
    }

    public void testarQueInstânciasDoTipoGenericoNumeroSãoConsideradasIguais() {
        TipoGenerico umaInstância = new TipoGenerico(TipoGenerico.Tipos.Numero);
        TipoGenerico outraInstância = new TipoGenerico(TipoGenerico.Tipos.Numero);

        assertEquals(umaInstância, outraInstância);
    }

    public void testarQueInstânciasDoTipoGenericoListaSãoConsideradasIguais() {
        TipoGenerico umaInstância = new TipoGenerico(TipoGenerico.Tipos.Lista);
        TipoGenerico outraInstância = new TipoGenerico(TipoGenerico.Tipos.Lista);

        assertEquals(umaInstância, outraInstância);
    }

    /**
     * Different kinds are unequal even though both objects are TipoGenerico.
     */
    public void testarQueTipoGenéricoTextoNãoÉIgualAoTipoGenéricoLista() {
        TipoGenerico texto = new TipoGenerico(TipoGenerico.Tipos.Texto);
        TipoGenerico lista = new TipoGenerico(TipoGenerico.Tipos.Lista);

        assertFalse(texto.equals(lista));
    }

    public void testarQueTipoGenéricoTextoNãoÉIgualAoTipoGenéricoNúmero() {
        TipoGenerico texto = new TipoGenerico(TipoGenerico.Tipos.Texto);
        TipoGenerico numero = new TipoGenerico(TipoGenerico.Tipos.Numero);

        assertFalse(texto.equals(numero));
    }
}
