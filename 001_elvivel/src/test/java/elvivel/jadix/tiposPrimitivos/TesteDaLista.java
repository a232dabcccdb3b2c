/*
 * JUnit 3 tests for Lista covering its type checks, conversions, equality and toString. The test
 * sits in the same package because Lista is package-private. Before each test, setUp builds a
 * fresh two-element list [number 10, text "texto"] and wraps it. The equality tests replace both
 * fields with their own lists.
 */
package elvivel.jadix.tiposPrimitivos;

import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class TesteDaLista extends TestCase {

    /**
     * Rebuilt before every test, so changes made in one test never carry over to another.
     */
    private Lista lista;
    private List<Palavra> palavrasDaLista;

    @Override
    protected void setUp() throws Exception {
        // A new ArrayList for each test, because Lista keeps the reference it is given instead of
        // copying it.
        palavrasDaLista = new ArrayList<Palavra>();
        palavrasDaLista.add(Palavra.criarNumero(10));
        palavrasDaLista.add(Palavra.criarTexto("texto"));
        lista = new Lista(palavrasDaLista);
    }

    public void testeÉTextoRetornaFalso() {
        // Lista overrides only éLista, so this and the other negative type checks fall through to
        // Palavra's false defaults.
        assertFalse(lista.éTexto());
    }

    public void testeÉNumeroRetornaFalso() {
        assertFalse(lista.éNumero());
    }

    public void testeÉListaRetornaVerdadeiro() {
        assertTrue(lista.éLista());
    }

    public void testeÉSimboloRetornaFalso() {
        assertFalse(lista.éSimbolo());
    }

    public void testeÉTipoGenericoRetornaFalso() {
        assertFalse(lista.éTipoGenerico());
    }

    public void testeComoListaRetornaAListaComAQualFoiCriado() {
        // Passes because comoLista returns the same list object that was passed to the
        // constructor.
        assertEquals(palavrasDaLista, lista.comoLista());
    }

    public void testeComoTextoRetornaOTextoComOQualFoiCriado() {
        // The expected value is ArrayList.toString over the elements, which here is "[10.0,
        // texto]".
        assertEquals(palavrasDaLista.toString(), lista.comoTexto());
    }

    public void testeComoNumeroLancaExcecao() {
        // fail throws AssertionFailedError, which is an Error and not an Exception, so the second
        // catch cannot swallow it.
        try {
            lista.comoNumero();
            fail("Exceção não lançada.");
        } catch (ExcecaoJadixConversaoNaoPossivel e) {
            // Checks the exact message, so any change to the wording in Lista breaks this test.
            assertEquals("Não é possível converter lista em número.", e.getMessage());
        } catch (Exception e) {
            fail("Exceção errada lançada.");
        }
    }

    public void testeDuasListasDeTamanhosDiferentesSaoDiferentes() {
        // Replaces the setUp fixture so that both lists in the comparison are built side by side.
        palavrasDaLista = new ArrayList<Palavra>();
        palavrasDaLista.add(Palavra.criarNumero(10));
        palavrasDaLista.add(Palavra.criarTexto("texto"));
        lista = new Lista(palavrasDaLista);

        palavrasDaLista = new ArrayList<Palavra>();
        palavrasDaLista.add(Palavra.criarNumero(10));
        palavrasDaLista.add(Palavra.criarTexto("texto"));
        palavrasDaLista.add(Palavra.criarTexto("texto"));
        Lista outraLista = new Lista(palavrasDaLista);

        // Sizes 2 and 3 differ, so List.equals returns false before looking at any element.
        assertFalse(lista.equals(outraLista));
    }

    public void testeDuasListasDeTamanhosIguaisEConteudosDiferentesSaoDiferentes() {
        palavrasDaLista = new ArrayList<Palavra>();
        palavrasDaLista.add(Palavra.criarNumero(10));
        palavrasDaLista.add(Palavra.criarTexto("texto"));
        lista = new Lista(palavrasDaLista);

        palavrasDaLista = new ArrayList<Palavra>();
        palavrasDaLista.add(Palavra.criarNumero(20));
        palavrasDaLista.add(Palavra.criarTexto("nao"));
        Lista outraLista = new Lista(palavrasDaLista);

        // Same size, but 10 and 20 differ at the first position, which is enough for List.equals
        // to return false.
        assertFalse(lista.equals(outraLista));
    }

    public void testeDuasListasDeTamanhosIguaisEConteudosIguaisSaoIguais() {
        palavrasDaLista = new ArrayList<Palavra>();
        palavrasDaLista.add(Palavra.criarNumero(10));
        palavrasDaLista.add(Palavra.criarTexto("texto"));
        lista = new Lista(palavrasDaLista);

        palavrasDaLista = new ArrayList<Palavra>();
        palavrasDaLista.add(Palavra.criarNumero(10));
        palavrasDaLista.add(Palavra.criarTexto("texto"));
        Lista outraLista = new Lista(palavrasDaLista);

        // Separate list objects compare equal because Numero compares by value and PalavraTextual
        // compares by flag and text.
        assertEquals(lista, outraLista);
    }

    public void testeToStringRetornaComoTexto() {
        // Uses the setUp list, so both sides are "[10.0, texto]".
        assertEquals(lista.comoTexto(), lista.toString());
    }
}
