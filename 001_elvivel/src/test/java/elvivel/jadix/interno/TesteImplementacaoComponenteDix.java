/*
 * Exercises ImplementacaoComponenteDix by routing all of its JavaScript commands to a jMock proxy.
 * Each test checks which command name and arguments reach executar, and how the returned text
 * becomes ints, doubles, colors, lists, dimensions or coordinates. setUp builds a fresh anonymous
 * subclass for every test, and its criarComandoJavascript override hands back the proxy. A mocked
 * handler store is also placed in the LocalizadorDeServicos singleton, where event-handler
 * registration looks it up. MockObjectTestCase verifies the once() expectations after each test,
 * so a missing or repeated call fails it.
 */
package elvivel.jadix.interno;

import elvivel.jadix.excecoes.ExcecaoJadixComponenteInexistente;
import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;
import elvivel.jadix.fachada.NotificavelPorDix;
import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.jadix.fachada.TratadorDixAbstrato;
import elvivel.jadix.interno.manipuladorDeEventos.GuardaDeTratadores;
import elvivel.jadix.interno.manipuladorDeInterface.ComandoJavascriptStrategy;
import elvivel.jadix.tiposPrimitivos.Coordenadas;
import elvivel.pichador.desenho.Cor;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class TesteImplementacaoComponenteDix extends MockObjectTestCase {

    private ImplementacaoComponenteDix componente;
    /**
     * guardaDeTratadores mocks the handler store put into the locator, and comandoJavascriptMock
     * stands in for the command object; a new pair is created in every setUp.
     */
    private Mock guardaDeTratadores, comandoJavascriptMock;

    @Override
    protected void setUp() throws Exception {
        guardaDeTratadores = mock(GuardaDeTratadores.class);
        comandoJavascriptMock = mock(ComandoJavascriptStrategy.class);
        // Overriding criarComandoJavascript makes the component send its commands to the mock's
        // proxy, so no test needs a browser page.
        componente = new ImplementacaoComponenteDix("nomeDoComponente") {
            @Override
            protected ComandoJavascriptStrategy criarComandoJavascript() {
                return (ComandoJavascriptStrategy) comandoJavascriptMock
                        .proxy();
            }
        };
        LocalizadorDeServicos localizadorDeServiços = LocalizadorDeServicos
                .obterInstancia();
        // The handler store is registered in the shared locator singleton for
        // cadastrarTratadorDeEventos to find. This class has no tearDown, so the registration
        // stays until something calls destruir.
        localizadorDeServiços.cadastrarServiço((GuardaDeTratadores) guardaDeTratadores.proxy(),
                GuardaDeTratadores.class);
    }

    public void testeFixarAltura() {
        // Setters are expected to forward the int unchanged, as Integer 50, right after the
        // command name.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarAltura"), eq(50));
        componente.fixarAltura(50);
    }

    public void testeObterAltura() {
        // Getters get text back from executar: the stub returns "50", and the component must parse
        // it into the int 50.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterAltura")).will(returnValue("50"));
        assertEquals(50, componente.obterAltura());
    }

    public void testeFixarLargura() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarLargura"), eq(50));
        componente.fixarLargura(50);
    }

    public void testeObterLargura() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterLargura")).will(returnValue("60"));
        assertEquals(60, componente.obterLargura());
    }

    public void testeFixarEsquerda() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarEsquerda"), eq(50));
        componente.fixarEsquerda(50);
    }

    public void testeObterEsquerda() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterEsquerda")).will(returnValue("50"));
        assertEquals(50, componente.obterEsquerda());
    }

    public void testeFixarTopo() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarTopo"), eq(50));
        componente.fixarTopo(50);
    }

    public void testeObterTopo() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTopo")).will(returnValue("50"));
        assertEquals(50, componente.obterTopo());
    }

    public void testeFixarDimensoes() {
        // A Dimension with width 200 and height 100 must become two commands, fixarAltura with 100
        // and fixarLargura with 200. The expectations have no after() links, so their order is not
        // checked.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarAltura"), eq(100));
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarLargura"), eq(200));
        componente.fixarDimensoes(new Dimension(200, 100));
    }

    public void testeObterDimensoes() {
        // obterDimensoes combines two reads: width "100" from obterLargura and height "200" from
        // obterAltura must give Dimension(100, 200).
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterLargura")).will(returnValue("100"));
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterAltura")).will(returnValue("200"));
        assertEquals(new Dimension(100, 200), componente.obterDimensoes());
    }

    public void testeFixarCoordenadas() {
        // Coordenadas(10, 2) is expected to send its first value to fixarEsquerda and its second
        // to fixarTopo.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarTopo"), eq(2));
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarEsquerda"), eq(10));
        componente.fixarCoordenadas(new Coordenadas(10, 2));
    }

    public void testeObterCoordenadas() {
        // obterTopo "2" and obterEsquerda "10" must rebuild Coordenadas(10, 2). assertEquals
        // compares with equals, so this passes only if Coordenadas compares by its values.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTopo")).will(returnValue("2"));
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterEsquerda")).will(returnValue("10"));
        assertEquals(new Coordenadas(10, 2), componente.obterCoordenadas());
    }

    public void testeObterNomeRetornaNomeDoComponente() {
        assertEquals("nomeDoComponente", componente.obterNome());
    }

    /**
     * A second instance built with the same name must be found in the HashSet, which needs equals
     * and hashCode to agree on components that share a name.
     */
    public void testeComponentesDeMesmoNomeSãoAMesmaChave() {
        Set<Object> componentes = new HashSet<Object>();
        componentes.add(componente);
        assertTrue(componentes.contains(new ImplementacaoComponenteDix("nomeDoComponente")));
    }

    public void testeFixarCor() {
        // fixarCor wraps the three ints in a Cor before sending it, so the mock matches Cor(50,
        // 60, 70) by equals, not by identity.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarCor"), eq(new Cor(50, 60, 70)));
        componente.fixarCor(50, 60, 70);
    }

    public void testeObterCor() {
        // Colors come back as one comma-separated string, and "50,60,70" must be parsed into
        // Cor(50, 60, 70).
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterCor")).will(returnValue("50,60,70"));
        assertEquals(new Cor(50, 60, 70), componente.obterCor());
    }

    public void testeFixarCorDePreenchimento() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarCorDePreenchimento"), eq(new Cor(50, 60, 70)));
        componente.fixarCorDePreenchimento(50, 60, 70);
    }

    public void testeObterCorDePreenchimento() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterCorDePreenchimento")).will(returnValue("50,60,70"));
        assertEquals(new Cor(50, 60, 70), componente.obterCorDePreenchimento());
    }

    public void testeFixarTexto() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarTexto"), eq("umTexto"));
        componente.fixarTexto("umTexto");
    }

    public void testeObterTexto() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTexto")).will(returnValue("umTexto"));
        assertEquals("umTexto", componente.obterTexto());
    }

    public void testeAdicionarAoTexto() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("adicionarAoTexto"), eq("textoQueQueroAdicionar"));
        componente.adicionarAoTexto("textoQueQueroAdicionar");
    }

    public void testeFixarLista() {
        // fixarLista must send limpar first and then one fixarOpcao per item in list order. Each
        // after() names the id of the call before it, so jMock rejects any out-of-order call.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("limpar")).id("limpar a lista");
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarOpcao"), eq("item 1")).after("limpar a lista").id(
                "adicionar item 1");
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarOpcao"), eq("item 2")).after("adicionar item 1").id(
                "adicionar item 2");
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarOpcao"), eq("item 3")).after("adicionar item 2");

        ArrayList<String> listaParaFixar = new ArrayList<String>();
        listaParaFixar.add("item 1");
        listaParaFixar.add("item 2");
        listaParaFixar.add("item 3");
        componente.fixarLista(listaParaFixar);
    }

    public void testeObterLista() {
        // The whole list comes back as one string. Splitting "item 1, item 2, item 3" must also
        // drop the space after each comma, so the items have no leading blanks.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterLista")).will(returnValue("item 1, item 2, item 3"));
        List<String> listaEsperada = new ArrayList<String>();
        listaEsperada.add("item 1");
        listaEsperada.add("item 2");
        listaEsperada.add("item 3");
        assertEquals(listaEsperada, componente.obterLista());
    }

    public void testeHabilitar() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("habilitar"));
        componente.habilitar();
    }

    public void testeDesabilitar() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("desabilitar"));
        componente.desabilitar();
    }

    public void testeTornarVisivel() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("tornarVisivel"));
        componente.tornarVisivel();
    }

    public void testeTornarInvisivel() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("tornarInvisivel"));
        componente.tornarInvisivel();
    }

    public void testeIxvaZa() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("ixvaZa"));
        componente.ixvaZa();
    }

    public void testeFixarProfundidade() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarProfundidade"), eq(50));
        componente.fixarProfundidade(50);
    }

    public void testeObterProfundidade() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterProfundidade")).will(returnValue("50"));
        assertEquals(50, componente.obterProfundidade());
    }

    public void testeFixarURI() {
        // The URI methods send the command names fixarURL and obterURL, which differ from the Java
        // method names.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarURL"), eq("imagem.gif"));
        componente.fixarURI("imagem.gif");
    }

    public void testeObterURI() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterURL")).will(returnValue("imagem.gif"));
        assertEquals("imagem.gif", componente.obterURI());
    }

    public void testeFixarLinhasEColunas() {
        // Both counts travel in a single fixarCelulas call, with 5 first and then 7, in the order
        // the method receives them.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarCelulas"), eq(5), eq(7));
        componente.fixarLinhasEColunas(5, 7);
    }

    public void testeCadastrarTratadorDeEventosPedeProObjetoODevidoCadastramento() {
        NotificavelPorDix notificavel = new TratadorDixAbstrato() {
        };
        // same() requires identity: the store must receive this exact component and this exact
        // handler object, not equal copies.
        guardaDeTratadores.expects(once()).method("inserirTratador").with(
                same(componente), same(notificavel));
        // The existence check is stubbed to true, the case in which registration reaches the
        // store.
        comandoJavascriptMock.stubs().method("verificarExistenciaDoComponente")
                .will(returnValue(true));

        componente.cadastrarTratadorDeEventos(notificavel);
    }
    
    public void testarQueCriarChamaMétodoCriarComponenteDoComandoJavaScript() {
        // criar passes the type and the name unchanged to criarComponente on the command object,
        // not through executar.
        comandoJavascriptMock.expects(once()).method("criarComponente").with(
                eq(TiposDeComponentesDix.BOTÃO), eq("nome"));
        componente.criar(TiposDeComponentesDix.BOTÃO, "nome");
    }

    public void testeCadastrarTratadorDeEventosLançaExceçãoSeComponenteNãoExiste() {
        // When the existence check returns false, cadastrarTratadorDeEventos must throw
        // ExcecaoJadixComponenteInexistente. Reaching the empty catch is the passing path.
        comandoJavascriptMock.stubs().method("verificarExistenciaDoComponente")
                .will(returnValue(false));

        NotificavelPorDix notificavel = new TratadorDixAbstrato() {
        };

        try {
            componente.cadastrarTratadorDeEventos(notificavel);
            fail("Exceção não lançada");
        } catch (ExcecaoJadixComponenteInexistente e) {   
            
        }
    }

    public void testarObterValorReal() {
        // Real numbers use a comma as the decimal separator, so the text "50,341" must parse to
        // 50.341. Boxing both values in Double lets assertEquals compare objects without a delta.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTexto")).will(returnValue("50,341"));
        assertEquals(Double.valueOf(50.341), Double.valueOf(componente
                .obterValorReal()));
    }

    public void testarObterValorRealComEspacosNoFinal() {
        // Trailing blanks after "50,341" must be ignored before parsing.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTexto")).will(returnValue("50,341   "));
        assertEquals(Double.valueOf(50.341), Double.valueOf(componente
                .obterValorReal()));
    }

    public void testarObterValorRealComEspacosNoInícioEFinal() {
        // Blanks on both sides of the number must be ignored as well.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTexto")).will(returnValue("   50,341   "));
        assertEquals(Double.valueOf(50.341), Double.valueOf(componente
                .obterValorReal()));
    }

    public void testarFixarValorReal() {
        // Formatting goes the other way: 50.341 must be written as "50,341" through fixarTexto.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarTexto"), eq("50,341"));
        componente.fixarValorReal(50.341);
    }

    public void testarObterValorInteiro() {
        // Integer values are read through the same obterTexto command as plain text.
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTexto")).will(returnValue("500"));
        assertEquals(500, componente.obterValorInteiro());
    }

    public void testarObterValorInteiroComEspacosNoFinal() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTexto")).will(returnValue("500   "));
        assertEquals(500, componente.obterValorInteiro());
    }

    public void testarObterValorInteiroComEspacosNoInicioEFinal() {
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("obterTexto")).will(returnValue("   500   "));
        assertEquals(500, componente.obterValorInteiro());

    }

    public void testarFixarValorInteiro() {
        // Unlike fixarAltura, which sends the number itself, the int is sent here as the text
        // "500".
        comandoJavascriptMock.expects(once()).method("executar").with(
                eq("fixarTexto"), eq("500"));
        componente.fixarValorInteiro(500);
    }

    public void testarQueObterValorInteiroDeTextoGeraExceção() {
        try {
            // Unparseable text must raise ExcecaoJadixConversaoNaoPossivel with a message that
            // quotes the text. fail() throws AssertionFailedError, which this catch does not trap,
            // so a missing exception still fails the test.
            comandoJavascriptMock.expects(once()).method("executar").with(
                    eq("obterTexto")).will(returnValue("erro"));
            componente.obterValorInteiro();
            fail();
        } catch (ExcecaoJadixConversaoNaoPossivel exceção) {
            assertEquals("Não é possível transformar texto \"erro\" em número inteiro",
                    exceção.getMessage());
        }
    }

    public void testarQueObterValorRealDeTextoGeraExceção() {
        try {
            // The same check for reals, where the message ends in "número real" instead of "número
            // inteiro".
            comandoJavascriptMock.expects(once()).method("executar").with(
                    eq("obterTexto")).will(returnValue("erro"));
            componente.obterValorReal();
            fail();
        } catch (ExcecaoJadixConversaoNaoPossivel exceção) {
            assertEquals("Não é possível transformar texto \"erro\" em número real",
                    exceção.getMessage());
        }
    }

    public void testarQueOMétodoEqualsRetornaFalsoParaDoisComponentesDiferentes() {
        // A different name must make equals false, even though neither instance has a mocked
        // command object.
        ImplementacaoComponenteDix componente2 = new ImplementacaoComponenteDix(
                "nomeDoComponente2");
        assertFalse(componente.equals(componente2));
    }

    public void testarQueOMétodoEqualsRetornaVerdadeiroParaDoisComponentesIguais() {
        // Equality depends only on the name: a plain instance equals the mocked subclass built
        // with the same name.
        ImplementacaoComponenteDix componente2 = new ImplementacaoComponenteDix(
                "nomeDoComponente");
        assertTrue(componente.equals(componente2));
    }

}
