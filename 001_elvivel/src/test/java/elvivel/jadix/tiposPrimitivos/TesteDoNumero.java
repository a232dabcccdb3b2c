/*
 * JUnit 3 tests for Numero. A fresh instance built from 10 in setUp before each test must report
 * only the number kind, give 10.0 as a number and "10.0" as text, reject list conversion with an
 * exact message, and compare equal by value.
 */
package elvivel.jadix.tiposPrimitivos;

import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;

import junit.framework.TestCase;

public class TesteDoNumero extends TestCase {

    private Numero numero;

    protected void setUp() throws Exception {
        numero = new Numero(10);
    }

    public void testeÉTextoRetornaFalso() {
        assertFalse(numero.éTexto());
    }

    public void testeÉNumeroRetornaVerdadeiro() {
        assertTrue(numero.éNumero());
    }

    public void testeÉListaRetornaFalso() {
        assertFalse(numero.éLista());
    }

    public void testeÉSimboloRetornaFalso() {
        assertFalse(numero.éSimbolo());
    }

    public void testeÉTipoGenericoRetornaFalso() {
        assertFalse(numero.éTipoGenerico());
    }

    public void testeComoListaLancaExcecao() {
        try {
            numero.comoLista();
            fail("Exceção não lançada.");
        } catch (ExcecaoJadixConversaoNaoPossivel e) {
            // The specific exception is caught first, and any other exception type falls to the
            // next catch and fails the test.
            assertEquals("Não é possível converter número em lista.", e.getMessage());
        } catch (Exception e) {
            fail("Exceção errada lançada.");
        }
    }

    public void testeComoTextoRetornaUmaStringComONumero() {
        // The int 10 is held as a double, hence the ".0" in the text.
        assertEquals("10.0", numero.comoTexto());
    }

    public void testeComoNumeroRetornaONumeroPassadoNoConstrutor() {
        assertEquals(10.0, numero.comoNumero());
    }

    public void testeNumeroEIgualAOutroNumeroComMesmoValor() {
        assertEquals(new Numero(10), numero);
    }

    public void testeNumeroEDiferenteDeOutroNumeroComValorDiferente() {
        assertFalse(new Numero(20).equals(numero));
    }

    public void testeToStringRetornaComoTexto() {
        assertEquals(numero.comoTexto(), numero.toString());
    }
}
