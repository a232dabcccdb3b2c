/*
 * Tests the LocalizadorDeServicos singleton. A service registered under a class key comes back
 * from procurarServiço as the same object, and a key with nothing registered raises
 * ExcecaoJadixEmTempoDeExecucao with a generic message. destruir discards the instance, so the
 * next obterInstancia builds a new one. tearDown calls destruir after every test, so registrations
 * do not carry over.
 */
package elvivel.jadix.interno;

import elvivel.jadix.excecoes.ExcecaoJadixEmTempoDeExecucao;

import junit.framework.TestCase;

public class TesteLocalizadorDeServicos extends TestCase {

    private LocalizadorDeServicos localizadorDeServicos;

    /**
     * An empty Servico implementation, used here as both the lookup key's class and the registered
     * value.
     */
    private class ServicoQualquer implements Servico {
    }

    @Override
    protected void setUp() throws Exception {
        localizadorDeServicos = LocalizadorDeServicos.obterInstancia();
    }
    
    protected void tearDown() throws Exception {
        LocalizadorDeServicos.destruir();
    }

    public void testarObjetoCadastradoComServiçoDeUmaClassePodeSerObtido() {
        ServicoQualquer serviçoCadastrado = new ServicoQualquer();
        localizadorDeServicos.cadastrarServiço(serviçoCadastrado,
                ServicoQualquer.class);
        ServicoQualquer serviçoObtido = localizadorDeServicos
                .procurarServiço(ServicoQualquer.class);
        assertSame(serviçoCadastrado, serviçoObtido);
    }

    public void testarNãoExistindoObjetoCadastradoDaClasseErroÉLançado() {
        try {
            localizadorDeServicos.procurarServiço(ServicoQualquer.class);
            fail("Exceção não lançada");
        } catch (ExcecaoJadixEmTempoDeExecucao e) {
            assertEquals("Erro interno do Jadix. Entre em contato e reporte o problema.", 
                    e.getMessage());
        }
    }

    public void testarObterInstanciaRetornaSempreMesmoLocalizadorDeServiços() {
        assertSame(localizadorDeServicos, LocalizadorDeServicos.obterInstancia());
    }

    public void testarApósLimparObterInstanciaRetornaLocalizadorDeServiçosNovo() {
        LocalizadorDeServicos.destruir();
        // The instance kept from setUp must differ from the one returned after destruir.
        assertNotSame(localizadorDeServicos, LocalizadorDeServicos.obterInstancia());
    }
}
